/*
 * Shows refund progress log entries with name, remark and a DateUtil-formatted creation time, and
 * numbers the rows from 1.
 */
package com.ixtevan.wearapp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.RefundDetailBean;
import com.ixtevan.wearapp.utils.DateUtil;

import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<RefundDetailBean.Data.Logs, BaseViewHolder> {

    private List<RefundDetailBean.Data.Logs> data = null;

    public RefundAdapter(int layoutResId, @Nullable List<RefundDetailBean.Data.Logs> data) {
        super(layoutResId, data);

        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundDetailBean.Data.Logs item) {
        helper.setText(R.id.show_title, item.name);
        helper.setText(R.id.show_detail, item.remark);
        helper.setText(R.id.show_time, DateUtil.toDate(item.createTime));
        // getAdapterPosition is zero-based, so the first row shows "1"; it counts from the start
        // of the adapter, so any header views raise the numbers.
        helper.setText(R.id.number, (helper.getAdapterPosition()+1) + "");
    }
}
