/*
 * Binds hot-goods items in one of two modes chosen by goodType at construction. "activity" uses
 * goodsName, goodsImage and discountPrice, while "fine" uses name, image and fineDiscountPrice.
 * Both modes show monthly sales, the rating as a percentage and a struck-through original price.
 */
package com.ixtevan.wearapp.home.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.HotGoodsBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;

import java.util.List;

/**
 * Description : 商品活动、精品商品适配器
 **/
public class GoodsActivityAndFineAdapter extends BaseQuickAdapter<HotGoodsBean.Data.HotGoodList, BaseViewHolder> {
/**
 * Any value other than "activity" or "fine" makes convert bind nothing, so a reused row keeps what
 * it last showed.
 */
private String goodType;
    public GoodsActivityAndFineAdapter(int layoutResId, @Nullable List<HotGoodsBean.Data.HotGoodList> data,String goodType) {
        super(layoutResId, data);
        this.goodType = goodType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGoodsBean.Data.HotGoodList item) {
        //商品活动
        if("activity".equals(goodType)){
            // The rating fraction is scaled to a percentage: 0.9 becomes 90 before getTwoDecimal
            // formats it and the 好评 suffix is added.
            helper.setText(R.id.tv_good_name,item.goodsName)
                    .setText(R.id.tv_month_sale,"月销"+item.monthSales)
                    .setText(R.id.tv_favorable_rate,NumberUtils.getTwoDecimal(item.commentsRate * 100) + "%好评");
            TextView tvOriginPrice = helper.getView(R.id.tv_good_original_price);
            TextView tvDiscountPrice = helper.getView(R.id.tv_good_price);
            // Set visible on each bind so a reused view shows both prices.
            tvOriginPrice.setVisibility(View.VISIBLE);
            tvDiscountPrice.setVisibility(View.VISIBLE);
            tvOriginPrice.setText("¥" + item.price);

            // Strike-through is added to the paint's existing flags.
            tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvDiscountPrice.setText("¥" + item.discountPrice);
            // mContext is the context that BaseQuickAdapter holds for this adapter.
            GlideLoadUtils.getInstance().loadImageCrop(mContext, item.goodsImage,helper.getView(R.id.iv_good),R.mipmap.shangpin);
        }else if("fine".equals(goodType)){//精品
            helper.setText(R.id.tv_good_name,item.name)
                    .setText(R.id.tv_month_sale,"月销"+item.monthSales)
                    .setText(R.id.tv_favorable_rate,NumberUtils.getTwoDecimal(item.commentsRate * 100) + "%好评");
            TextView tvOriginPrice2 = helper.getView(R.id.tv_good_original_price);
            TextView tvDiscountPrice2 = helper.getView(R.id.tv_good_price);
            tvOriginPrice2.setVisibility(View.VISIBLE);
            tvDiscountPrice2.setVisibility(View.VISIBLE);
            tvOriginPrice2.setText("¥" + item.price);
            tvOriginPrice2.getPaint().setFlags(tvOriginPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Fine items show fineDiscountPrice where activity items show discountPrice.
            tvDiscountPrice2.setText("¥" +item.fineDiscountPrice);
            GlideLoadUtils.getInstance().loadImageCrop(mContext, item.image,helper.getView(R.id.iv_good),R.mipmap.shangpin);
        }
    }
}
