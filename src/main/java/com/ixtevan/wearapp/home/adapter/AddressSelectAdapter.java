/*
 * Binds each address entry into one row, showing receiver, phone, tag and the joined location and
 * address, and forwards taps on the row's edit control to the owning list.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.OrderEditBean;

import java.util.List;

/**
 * 选择收货地址
 */

public class AddressSelectAdapter extends BaseQuickAdapter<OrderEditBean.Data.Addresses, BaseViewHolder> {
    public AddressSelectAdapter(int layoutResId, @Nullable List<OrderEditBean.Data.Addresses> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEditBean.Data.Addresses item) {
        // addOnClickListener routes taps on the edit view to the adapter's item-child click
        // listener, so the screen that owns the adapter decides what editing does.
        helper.setText(R.id.username, item.receiver)
                .setText(R.id.phone_number, item.receiverPhone)
                .setText(R.id.address_tag, item.tag)
                .setText(R.id.address, item.location +" "+ item.address)
                .addOnClickListener(R.id.edit);
    }
}
