/*
 * Renders cart goods rows with the quantity, a spec line, a price pair, the title and a
 * center-cropped image, and opens GoodsActivity for the good on tap. The shown price depends on
 * flags checked in order: isFine first, then isDiscount, then neither. Inside each of these,
 * member "1" shows memberPrice. The original price is set up once per holder to be struck through,
 * and it is hidden only for a non-member with neither flag set.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.GoodsActivity;
import com.ixtevan.wearapp.home.bean.ShopCartBean;

import java.util.ArrayList;
import java.util.List;

public class recyclerShopcartAdapter1 extends RecyclerView.Adapter<recyclerShopcartAdapter1.MyHolder> {
    /**
     * Held by reference; the click listener reads it at tap time, using the position captured at
     * bind.
     */
    private ArrayList<ShopCartBean.Data.Goods> cbeanList;//数据集
    private Context context;//上下文

    public recyclerShopcartAdapter1(ArrayList<ShopCartBean.Data.Goods> cbeanList, Context context) {
        this.cbeanList = cbeanList;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return cbeanList.size();
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, final int i) {
        // The quantity is prefixed with "x", e.g. num 3 shows "x3".
        myHolder.getGoodNum().setText("x" + cbeanList.get(i).num);//显示数量
        List<String> specs = cbeanList.get(i).specs;
        // A null spec list makes the line INVISIBLE, so it keeps its space in the layout, unlike
        // the GONE used for the original price.
        if (specs == null) {
            myHolder.getGoods_color().setVisibility(View.INVISIBLE);
        } else {
            myHolder.getGoods_color().setVisibility(View.VISIBLE);
            // Specs are joined with a trailing space that is then cut off, e.g. ["red","XL"] gives
            // "red XL " and displays "规格:red XL". An empty list clears the text.
            String s = "";
            for (int j = 0; j < cbeanList.get(i).specs.size(); j++) {
                s += cbeanList.get(i).specs.get(j) + " ";
            }
            if (s.length() > 0) {
                String substring = s.substring(0, s.length() - 1);
                myHolder.getGoods_color().setText("规格:" + substring);
            } else {
                myHolder.getGoods_color().setText("");
            }
        }
        String isDiscount = cbeanList.get(i).isDiscount;//是否参加满减
        // isFine takes priority over isDiscount, so when both are "1" the fine-discount branch
        // wins.
        if ("1".equals(cbeanList.get(i).isFine)) {
            if ("1".equals(cbeanList.get(i).member)) {
                // Members see memberPrice in this branch as well, so fineDiscountPrice appears
                // only for non-members.
                myHolder.getGoods_price().setText("￥" + cbeanList.get(i).memberPrice);
                myHolder.getOriginal_goods_price().setText("￥" + cbeanList.get(i).goodsPrice);
                myHolder.getOriginal_goods_price().setVisibility(View.VISIBLE);

            } else {
                myHolder.getGoods_price().setText("￥" + cbeanList.get(i).fineDiscountPrice);
                myHolder.getOriginal_goods_price().setText("￥" + cbeanList.get(i).goodsPrice);
                myHolder.getOriginal_goods_price().setVisibility(View.VISIBLE);
            }
        } else if ("1".equals(isDiscount)) {
            if ("1".equals(cbeanList.get(i).member)) {
//                1是会员
                myHolder.getGoods_price().setText("￥" + cbeanList.get(i).memberPrice);
                myHolder.getOriginal_goods_price().setText("￥" + cbeanList.get(i).goodsPrice);
                myHolder.getOriginal_goods_price().setVisibility(View.VISIBLE);
            } else {
                // For example, discountPrice 80 with goodsPrice 100 shows "￥80" next to a
                // struck-through "￥100".
                myHolder.getGoods_price().setText("￥" + cbeanList.get(i).discountPrice);
                myHolder.getOriginal_goods_price().setText("￥" + cbeanList.get(i).goodsPrice);
                myHolder.getOriginal_goods_price().setVisibility(View.VISIBLE);
            }
        } else {
            // Reached only when neither isFine nor isDiscount is "1".
            if ("1".equals(cbeanList.get(i).member)) {
//                1是会员
                myHolder.getGoods_price().setText("￥" + cbeanList.get(i).memberPrice);
                myHolder.getOriginal_goods_price().setText("￥" + cbeanList.get(i).goodsPrice);
                myHolder.getOriginal_goods_price().setVisibility(View.VISIBLE);
            } else {
                // The price and the original text are the same here, so the original is hidden.
                // Its text is still set so that a recycled row holds no value from a previous
                // binding.
                myHolder.getGoods_price().setText("￥" + cbeanList.get(i).goodsPrice);
                myHolder.getOriginal_goods_price().setText("￥" + cbeanList.get(i).goodsPrice);
                myHolder.getOriginal_goods_price().setVisibility(View.GONE);
            }
        }
        // Concatenating with an empty string turns goodsName into text, so a null value displays
        // as "null".
        myHolder.getGoods_title().setText("" + cbeanList.get(i).goodsName);//标题
        GlideApp.with(context)
                .load(cbeanList.get(i).goodsImage)
                .centerCrop()
                .into(myHolder.getGoods_img());
        // A new listener captures the final position i on each bind. The goods id is read from the
        // list at tap time and sent as the string extra "id".
        myHolder.getRl_item().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsActivity.class);
                // 指定intent要启动的类
                intent.putExtra("id", "" + cbeanList.get(i).goodsId);
                // 启动一个新的Activity
                context.startActivity(intent);

            }
        });
        // The item view's ID is replaced with the list position; nothing in this adapter reads it
        // back.
        myHolder.itemView.setId(i);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_cart_good, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private TextView goods_color;
        private TextView goods_price;
        private TextView original_goods_price;
        private TextView goodNum;
        private TextView goods_title;
        private ImageView goods_img;
        private RelativeLayout rl_item;

        public MyHolder(View view) {
            super(view);
            goods_img = (ImageView) view.findViewById(R.id.goods_img);
            goods_price = (TextView) view.findViewById(R.id.goods_price);
            original_goods_price = (TextView) view.findViewById(R.id.original_goods_price);
            // The strike-through flag is added to the existing paint flags once per holder, so
            // every row's original price is drawn crossed out whatever text it receives later.
            original_goods_price.getPaint().setFlags(original_goods_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            goodNum = (TextView) view.findViewById(R.id.goods_num);
            goods_title = (TextView) view.findViewById(R.id.goods_title);
            goods_color = (TextView) view.findViewById(R.id.goods_color);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
        }

        public TextView getGoodNum() {
            return goodNum;
        }

        public TextView getGoods_color() {
            return goods_color;
        }

        public ImageView getGoods_img() {
            return goods_img;
        }

        public TextView getGoods_price() {
            return goods_price;
        }

        public TextView getGoods_title() {
            return goods_title;
        }

        public TextView getOriginal_goods_price() {
            return original_goods_price;
        }

        public RelativeLayout getRl_item() {
            return rl_item;
        }

    }


}
