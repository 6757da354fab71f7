/*
 * Binds one goods line of an order, drawn from its cart goods. It shows name, quantity as "xN",
 * unit price, a struck-through original price, a line total and specs. The unit price follows the
 * isFine, isDiscount and member flags, and the line total is that unit price times num, formatted
 * by NumberUtils.getTwoDecimal. Clicks on the ll_item view go to the item-child click listener of
 * BaseQuickAdapter.
 */
package com.ixtevan.wearapp.home.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.TotalOrderEditBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;

import java.util.List;

public class OrderGoodsAdapter2 extends BaseQuickAdapter<TotalOrderEditBean.DataBean.ListBean.CartGoodsBean, BaseViewHolder> {
    public OrderGoodsAdapter2(int layoutResId, @Nullable List<TotalOrderEditBean.DataBean.ListBean.CartGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalOrderEditBean.DataBean.ListBean.CartGoodsBean item) {
        helper.setText(R.id.shop_describe,item.getGoodsName());
        helper.setText(R.id.shop_num,"x"+item.getNum());
        helper.addOnClickListener(R.id.ll_item);
        TextView oldPrice = (TextView) helper.getView(R.id.original_goods_price);
        // Strike-through is added to the paint's existing flags.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 设置中间横线
        TextView colorSize=helper.getView(R.id.color_size);
        //优品折扣  成员折扣  会员折扣  普通价格
        if("1".equals(item.getIsFine())){
            helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);
            if ("1".equals(item.getMember())) {
                helper.setText(R.id.shop_price,"¥" + item.getMemberPrice());
                helper.setText(R.id.original_goods_price,"¥" + item.getGoodsPrice());
                helper.setText(R.id.item_total_price,"¥"+ NumberUtils.getTwoDecimal(item.getMemberPrice() * item.getNum()));
            }else {
                helper.setText(R.id.shop_price,"¥" + item.getFineDiscountPrice());
                helper.setText(R.id.original_goods_price,"¥" + item.getGoodsPrice());
                helper.setText(R.id.item_total_price,"¥"+ NumberUtils.getTwoDecimal(item.getFineDiscountPrice() * item.getNum()));

            }

        }else if (item.getIsDiscount() == 1) {
            if ("1".equals(item.getMember())) {
            helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.shop_price,"¥" + item.getMemberPrice());
                helper.setText(R.id.original_goods_price,"¥" + item.getGoodsPrice());
                helper.setText(R.id.item_total_price,"¥"+ NumberUtils.getTwoDecimal(item.getMemberPrice() * item.getNum()));
            }else {
                helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.shop_price,"¥" + item.getDiscountPrice());
                helper.setText(R.id.original_goods_price,"¥" + item.getGoodsPrice());
                helper.setText(R.id.item_total_price,"¥"+ NumberUtils.getTwoDecimal(item.getDiscountPrice() * item.getNum()));
            }


        } else if (item.getIsDiscount() == 0) {
            if (!"1".equals(item.getMember())) {
                helper.setText(R.id.shop_price,"¥" + item.getGoodsPrice());
                // The original price is hidden, and its text is left unchanged.
                helper.getView(R.id.original_goods_price).setVisibility(View.GONE);
                helper.setText(R.id.item_total_price,"¥"+ NumberUtils.getTwoDecimal(item.getGoodsPrice() * item.getNum()));
            } else {
                helper.setText(R.id.shop_price,"¥" + item.getMemberPrice());
                helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.original_goods_price,"¥" + item.getGoodsPrice());
                helper.setText(R.id.item_total_price,"¥"+ NumberUtils.getTwoDecimal(item.getMemberPrice() * item.getNum()));
            }

        }

        // Null specs hide the line. Otherwise the specs are joined by single spaces with the
        // trailing space cut, e.g. ["Red", "XL"] gives "Red XL" with no label. An empty list sets
        // empty text.
        if (item.getSpecs()==null){
            helper.getView(R.id.color_size).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.color_size).setVisibility(View.VISIBLE);
            String color_number = "";
            for (int i = 0; i < item.getSpecs().size(); i++) {
                color_number = color_number + item.getSpecs().get(i) + " ";
            }
            if (color_number.length() > 0) {
                color_number = color_number.substring(0, color_number.length() - 1);
            }
            colorSize.setText(color_number);
        }

        // The image goes through the GlideLoadUtils singleton with cropping, with a mipmap
        // resource as the last argument.
        GlideLoadUtils.getInstance().loadImageCrop(mContext,item.getGoodsImage(), (ImageView) helper.getView(R.id.goods_icon),
                R.mipmap.shangpin);
    }
}
