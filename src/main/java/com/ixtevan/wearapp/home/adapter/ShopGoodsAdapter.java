/*
 * Binds a shop-centre goods row: name, monthly sales, rating as a percentage and a cropped image
 * with a placeholder. Pricing follows the flags: a featured item shows the struck-through price
 * beside fineDiscountPrice; otherwise a discount flag of "1" shows the struck price beside
 * discountPrice, and "0" shows the plain price only.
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
import com.ixtevan.wearapp.home.bean.ShopCenterGoodBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopCenterGoodBean.Data.Goods, BaseViewHolder> {

    public ShopGoodsAdapter(int layoutResId, @Nullable List<ShopCenterGoodBean.Data.Goods> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCenterGoodBean.Data.Goods item) {
        // The rate is multiplied by 100 before formatting, so 0.95 becomes 95.0, which is passed
        // to getTwoDecimal and suffixed with "%好评".
        helper.setText(R.id.tv_good_name, item.name)
                .setText(R.id.tv_month_sale, "月销" + item.monthSales)
                .setText(R.id.tv_favorable_rate, NumberUtils.getTwoDecimal(item.commentsRate * 100.0) + "%好评");

        TextView originalPrice = (TextView) helper.getView(R.id.tv_good_original_price);
        TextView price = (TextView) helper.getView(R.id.tv_good_price);
        //是否精选
        if ("1".equals(item.isFine)) {
            originalPrice.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            originalPrice.setText("¥" + item.price);
            // OR-ing the strike-through bit into the existing paint flags keeps any other flags
            // already set.
            originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            price.setText("¥" + item.fineDiscountPrice);
        } else {
            //是否有折扣
            if (item.isDiscount.equals("1")) {
                originalPrice.setVisibility(View.VISIBLE);
                originalPrice.setText("¥" + item.price);
                originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                price.setText("¥" + item.discountPrice);
            } else if (item.isDiscount.equals("0")) {
                originalPrice.setVisibility(View.GONE);
                price.setText("¥" + item.price);
            }
        }

        GlideLoadUtils.getInstance().loadImageCrop(mContext, item.image, (ImageView) helper.getView(R.id.iv_good), R.mipmap.shangpin);
    }
}
