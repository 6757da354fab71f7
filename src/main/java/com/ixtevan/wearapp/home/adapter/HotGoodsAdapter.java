/*
 * Binds each hot-goods item's name, shop, discounted and original prices and image into a row, and
 * registers the quick-buy view for child clicks.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.HotGoodsBean;

import java.util.List;

/**
 * Description : 热销商品列表适配器
 **/
public class HotGoodsAdapter extends BaseQuickAdapter<HotGoodsBean.Data.HotGoodList, BaseViewHolder> {

    public HotGoodsAdapter(int layoutResId, @Nullable List<HotGoodsBean.Data.HotGoodList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotGoodsBean.Data.HotGoodList item) {
        helper.setText(R.id.cloth_name, item.goodsName);
        helper.setText(R.id.cloth_from, "来自" + item.shopName);
        helper.setText(R.id.cloth_price_now, "￥" + item.discountPrice);
        helper.setText(R.id.cloth_price_original, "￥" + item.price);
        // Taps on quickBuy go to the adapter's item-child click listener, which receives this view
        // and the row position.
        helper.addOnClickListener(R.id.quickBuy);
        // Glide loads goodsImage into cloth_img using the adapter's context.
        Glide.with(mContext).load(item.goodsImage).into((ImageView) helper.getView(R.id.cloth_img));
    }
}
