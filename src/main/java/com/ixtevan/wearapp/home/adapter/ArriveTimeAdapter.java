/*
 * Shows each string in the list as one row, writing it into the arrive_time text view and nothing
 * more.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;

import java.util.List;

public class ArriveTimeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ArriveTimeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.arrive_time,item);
    }
}
