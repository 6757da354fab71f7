/*
 * Binds order goods rows: name, quantity, unit price, struck-through original price, line total,
 * specs text and image. The unit price is chosen by isFine first, then by isDiscount, and within
 * each by whether member is "1". Members get memberPrice; others get fineDiscountPrice,
 * discountPrice, or plain goodsPrice when there is no discount. The line total is the chosen price
 * times num, formatted by NumberUtils.getTwoDecimal.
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
import com.ixtevan.wearapp.home.bean.OrderEditBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderEditBean.Data.Goods,BaseViewHolder> {
    public OrderGoodsAdapter(int layoutResId, @Nullable List<OrderEditBean.Data.Goods> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEditBean.Data.Goods item) {
        helper.setText(R.id.shop_describe,item.goodsName);
        helper.setText(R.id.shop_num,"x"+item.num);
        TextView view = (TextView) helper.getView(R.id.original_goods_price);
        // Strike-through is added to the paint's existing flags.
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线

        TextView color_size = (TextView) helper.getView(R.id.color_size);

        // isFine "1" takes precedence, and isDiscount is not consulted in that case.
        if("1".equals(item.isFine)){
            helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);
            if (!"1".equals(item.member)) {
                helper.setText(R.id.shop_price, "￥" + item.fineDiscountPrice);
                helper.setText(R.id.original_goods_price, "￥" + item.goodsPrice);
                // For example, fineDiscountPrice 12.5 and num 3 give 37.5 for getTwoDecimal to
                // format.
                helper.setText(R.id.item_total_price, "￥" + NumberUtils.getTwoDecimal(item.fineDiscountPrice * item.num));
            } else {
                helper.setText(R.id.shop_price, "￥" + item.memberPrice);
                helper.setText(R.id.original_goods_price, "￥" + item.goodsPrice);
                helper.setText(R.id.item_total_price, "￥" + NumberUtils.getTwoDecimal(item.memberPrice * item.num));
            }
        }else {
            // Only isDiscount values 1 and 0 are handled. Any other value sets none of the price
            // views, so they keep the text and visibility from the row's previous bind.
            if (item.isDiscount == 1) {
                if (!"1".equals(item.member)) {
                    helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);
                    helper.setText(R.id.shop_price, "￥" + item.discountPrice);
                    helper.setText(R.id.original_goods_price, "￥" + item.goodsPrice);
                    helper.setText(R.id.item_total_price, "￥" + NumberUtils.getTwoDecimal(item.discountPrice * item.num));
                } else {
                    helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);
                    helper.setText(R.id.shop_price, "￥" + item.memberPrice);
                    helper.setText(R.id.original_goods_price, "￥" + item.goodsPrice);
                    helper.setText(R.id.item_total_price, "￥" + NumberUtils.getTwoDecimal(item.memberPrice * item.num));
                }
            } else if (item.isDiscount == 0) {
                if (!"1".equals(item.member)) {
                    helper.setText(R.id.shop_price, "￥" + item.goodsPrice);
                    // With no discount and no membership there is no reference price, so the
                    // struck-through original is hidden.
                    helper.getView(R.id.original_goods_price).setVisibility(View.GONE);
                    helper.setText(R.id.item_total_price, "￥" + NumberUtils.getTwoDecimal(item.goodsPrice * item.num));

                } else {
                    helper.setText(R.id.shop_price, "￥" + item.memberPrice);
                    helper.getView(R.id.original_goods_price).setVisibility(View.VISIBLE);
                    helper.setText(R.id.original_goods_price, "￥" + item.goodsPrice);
                    helper.setText(R.id.item_total_price, "￥" + NumberUtils.getTwoDecimal(item.memberPrice * item.num));
                }
            }
        }
        if(item.specs == null){
            // INVISIBLE rather than GONE keeps the spec line's space in the row layout.
            helper.getView(R.id.color_size).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.color_size).setVisibility(View.VISIBLE);
            String specs ="";
            // Specs are joined with single spaces and the trailing space is trimmed, so
            // ["Red","XL"] becomes "Red XL". An empty list shows empty text.
            for (int i = 0; i < item.specs.size(); i++) {
                specs += item.specs.get(i)+" ";
            }
            if(specs.length() > 0){
                specs = specs.substring(0,specs.length()-1);
            }
            color_size.setText(specs);
        }
        GlideLoadUtils.getInstance().loadImageCrop(mContext,item.goodsImage,(ImageView)helper.getView(R.id.goods_icon),R.mipmap.shangpin);
    }
}
