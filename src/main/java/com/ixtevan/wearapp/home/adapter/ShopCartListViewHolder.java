/*
 * Binds one shop's entry in the shopping cart: it shows the shop name and fills a nested vertical
 * list with that shop's goods through recyclerShopcartAdapter1. An allCheck listener can be stored
 * with setCallBack, but setData never calls it.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.ShopCartBean;

public class ShopCartListViewHolder extends BaseViewHolder<ShopCartBean.Data> {

    private allCheck mCallBack;
    private TextView shop_name;
    private ImageView shopImg;
    private RecyclerView recyclerview;
    private LinearLayout llTag;
    private Context context;
    private recyclerShopcartAdapter1 adapter;

    /**
     * Each of the four callbacks receives the whole shop entry rather than a single goods item.
     */
    public interface allCheck {
        void OnDistributionItemClickListener(ShopCartBean.Data shopCartBean);

        void OnItemClickListener(ShopCartBean.Data shopCartBean);

        void OnToSettleClickListener(ShopCartBean.Data shopCartBean);

        void OnItemDeleteClickListener(ShopCartBean.Data shopCartBean);

    }

    public ShopCartListViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_shop_cart);
        this.context = context;

        shop_name = (TextView) $(R.id.shop_name);
        shopImg = (ImageView) $(R.id.shopImg);
        recyclerview = (RecyclerView) $(R.id.recyclerview);
        llTag = (LinearLayout) $(R.id.ll_tag);

    }

    public void setCallBack(allCheck callBack) {
        this.mCallBack = callBack;
    }

    /**
     * shopCartBean must be non-null because its name is read directly; every bind creates a fresh
     * layout manager and goods adapter.
     */
    @Override
    public void setData(final ShopCartBean.Data shopCartBean) {
        super.setData(shopCartBean);

        shop_name.setText(shopCartBean.shopName);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(manager);
        adapter = new recyclerShopcartAdapter1(shopCartBean.goods, context);
        recyclerview.setAdapter(adapter);
    }
}
