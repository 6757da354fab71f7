/*
 * Draws each goods item as a search result row: name, monthly sales count, rating, price and a
 * cropped image. Its add button reports to the adapter's child-click listener.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.ShopGoodsListBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;

import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<ShopGoodsListBean.Data.GoodsList, BaseViewHolder> {
    public ShopSearchAdapter(int layoutResId, @Nullable List<ShopGoodsListBean.Data.GoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsListBean.Data.GoodsList item) {
        helper.setText(R.id.item_goods_name, item.name);
        //零售单数月销售额
        helper.setText(R.id.item_goods_sale_num, "月销" + item.saleNumber + "单");
        //好评率
        helper.setText(R.id.item_goods_comments, "好评" + item.commentsRate);
        //零售价
        helper.setText(R.id.item_goods_price, "￥" + item.price);
        GlideLoadUtils.getInstance().loadImageCrop(mContext,item.image,(ImageView) helper.getView(R.id.item_goods_img), R.mipmap.shangpin);
        // The add view is made visible on every bind, so a recycled row always shows it.
        helper.getView(R.id.add).setVisibility(View.VISIBLE);
        // Registers the add view so its taps go to BaseQuickAdapter's item-child click listener,
        // not the whole-row listener.
        helper.addOnClickListener(R.id.add);
    }
}
