/*
 * Binds recent hot goods into rows. Each row shows the name, the discounted price with ￥, a
 * struck-through original price and a discount label, with the image loaded through Glide.
 */
package com.ixtevan.wearapp.home.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.BannerBean;

import java.util.List;

/**
 * Description ：近期热门商品列表适配器
 **/
public class HotListAdapter extends BaseQuickAdapter<BannerBean.Data.HotGoods, BaseViewHolder> {

    public HotListAdapter( int layoutResId, @Nullable List<BannerBean.Data.HotGoods> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean.Data.HotGoods item) {
           helper.setText(R.id.good_describe,item.name);
           helper.setText(R.id.goods_price,"￥" + item.discountPrice);
           // The original price gets no ￥ sign; the empty-string concatenation only turns it into
           // text.
           helper.setText(R.id.original_goods_price,item.price +"");
           // The discount is multiplied by ten and followed by 折优惠, so a stored 0.8 shows as
           // eight, printed in Java's default format for its numeric type.
           helper.setText(R.id.discount,item.discount*10+"折优惠");
           TextView textView = helper.getView(R.id.original_goods_price);
            // Strike-through is added to the paint's existing flags.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
          Glide.with(mContext).load(item.image).into((ImageView) helper.getView(R.id.goods_img));
    }
}
