/*
 * Fills one transaction row per record: first the time, amount and remark, then the type label and
 * the amount's sign, chosen from the record's type string.
 */
package com.ixtevan.wearapp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.TransactionRecordBean;
import com.ixtevan.wearapp.utils.DateUtil;

import java.util.List;

public class TransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.Data.RecordList, BaseViewHolder> {

    public TransactionRecordAdapter(int layoutResId, @Nullable List<TransactionRecordBean.Data.RecordList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordBean.Data.RecordList item) {
        helper.setText(R.id.time, DateUtil.toDate(item.createTime));
        // Set before the type check, so a record whose type is neither inflow nor outflow still
        // shows the bare amount. Such a record leaves the type view unchanged.
        helper.setText(R.id.num_price, "" + item.amount);
        helper.setText(R.id.state, item.remark);
        String type = item.type;
        if ("inflow".equals(type)) {
            helper.setText(R.id.type, "收入");
            // Overwrites the amount set above with a leading plus, so an inflow of 5 reads +5.
            helper.setText(R.id.num_price, "+" + item.amount);
        } else if ("outflow".equals(type)) {
            helper.setText(R.id.type, "支出");
            helper.setText(R.id.num_price, "" + item.amount);
        } else
            return;
    }
}
