/*
 * Binds one goods item from a shop's search response, used by SearchShopListViewHolder for both
 * its collapsed and expanded goods lists. It shows the name, monthly sales, the rating as received
 * from the server prefixed with 好评, and the price with a full-width yuan sign.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.ShopGoodsListBean;

import java.util.List;

public class ShopGoodsListAdapter extends BaseQuickAdapter<ShopGoodsListBean.Data.GoodsList, BaseViewHolder> {

    public ShopGoodsListAdapter(int layoutResId, @Nullable List<ShopGoodsListBean.Data.GoodsList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsListBean.Data.GoodsList item) {
        helper.setText(R.id.item_goods_name, item.name);
        helper.setText(R.id.item_goods_sale_num, "月销" + item.saleNumber + "单");
        helper.setText(R.id.item_goods_comments, "好评" + item.commentsRate);
        helper.setText(R.id.item_goods_price, "￥" + item.price);

        // The placeholder image shows while the goods image loads.
        GlideApp.with(mContext).load(item.image).placeholder(R.mipmap.image).into((ImageView) helper.getView(R.id.item_goods_img));
    }
}
