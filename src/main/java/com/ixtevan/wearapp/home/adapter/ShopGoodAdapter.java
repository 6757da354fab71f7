/*
 * Binds one goods entry in a shop's goods list: name, monthly sales, positive-rating percentage,
 * the price pair and an image. The price shown depends on the fine and discount flags. The
 * original price is drawn with a strike-through.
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
import com.ixtevan.wearapp.home.bean.ShopGoodsBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;

import java.util.List;

/**
 * Description  商铺列表商品信息
 */
public class ShopGoodAdapter extends BaseQuickAdapter<ShopGoodsBean.DataBean.ListBean, BaseViewHolder> {

    public ShopGoodAdapter(int layoutResId, @Nullable List<ShopGoodsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ShopGoodsBean.DataBean.ListBean item) {

        Double favorableRate = item.getCommentsRate();

        helper.setText(R.id.tv_good_name, item.getName())
                .setText(R.id.tv_month_sale, "月销" + item.getMonthSales())
                .setText(R.id.tv_favorable_rate, NumberUtils.getTwoDecimal(favorableRate * 100) + "%好评");


        TextView tvOriginalPrice = helper.getView(R.id.tv_good_original_price);
        TextView tvGoodPrice = helper.getView(R.id.tv_good_price);

        // Strike-through is added to the paint's existing flags on each bind.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Fine items show price struck through and fineDiscountPrice as the current price.
        // Discount "1" shows price struck and discountPrice. Discount "0" shows price as the
        // current price and tagPrice struck. Any other flag value sets no price text.
        if ("1".equals(item.getIsFine())) {

            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvGoodPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText("¥" + item.getPrice());
            tvGoodPrice.setText("¥" + item.getFineDiscountPrice());

        } else if (item.getIsDiscount().equals("1")) {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText("¥" + item.getPrice());
            tvGoodPrice.setText("¥" + item.getDiscountPrice());

        } else if (item.getIsDiscount().equals("0")) {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvGoodPrice.setText("¥" + item.getPrice());
            tvOriginalPrice.setText("¥" + item.getTagPrice());
        }


        // The image goes through the GlideLoadUtils singleton in crop mode, with R.mipmap.shangpin
        // passed as the last argument.
        GlideLoadUtils.getInstance().loadImageCrop(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_good), R.mipmap.shangpin);
    }
}
