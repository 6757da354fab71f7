/*
 * Lists ShopCenterBean.Data items with BaseQuickAdapter using the layout resource given to the
 * constructor; the data list may be null.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.home.bean.ShopCenterBean;

import java.util.List;

public class ShopCenterAdapter extends BaseQuickAdapter<ShopCenterBean.Data, BaseViewHolder> {

    public ShopCenterAdapter(int layoutResId, @Nullable List<ShopCenterBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCenterBean.Data item) {

    }

}
