/*
 * Binds each address entry to a list row: receiver name, phone, tag, and the location joined to
 * the detailed address. Taps on the row's edit control are registered as child clicks, which the
 * owning screen receives through the BaseQuickAdapter child-click listener.
 */
package com.ixtevan.wearapp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.Data.AddressList, BaseViewHolder> {


    public AddressAdapter(int layoutResId, @Nullable List<AddressBean.Data.AddressList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.Data.AddressList item) {
        helper.setText(R.id.username,item.receiver);
        helper.setText(R.id.phone_number,item.receiverPhone);
        helper.setText(R.id.address_tag,item.tag);
        // Location and detailed address are joined with one space, e.g. "Haidian" and "Room 3"
        // show as "Haidian Room 3"; a null part prints as "null" by Java string concatenation.
        helper.setText(R.id.address,item.location+" "+item.address);
        helper.addOnClickListener(R.id.edit);
    }
}
