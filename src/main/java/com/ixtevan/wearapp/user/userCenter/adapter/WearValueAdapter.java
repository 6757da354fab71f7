/*
 * Lists wear value records; each row shows the remark, the creation time formatted by
 * DateUtil.toDate, and the amount with a plus sign.
 */
package com.ixtevan.wearapp.user.userCenter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.WearBean;
import com.ixtevan.wearapp.utils.DateUtil;

import java.util.List;

public class WearValueAdapter extends BaseQuickAdapter<WearBean.Data.PageInfo.MyList, BaseViewHolder> {
    public WearValueAdapter(int layoutResId, @Nullable List<WearBean.Data.PageInfo.MyList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WearBean.Data.PageInfo.MyList item) {
        helper.setText(R.id.wear_name, item.remark);

        helper.setText(R.id.wear_time, DateUtil.toDate(item.createTime));

        // A plus sign is always put in front of the amount; for example, an amount of 5 displays
        // "+5".
        helper.setText(R.id.wear_value, "+" + item.amount);
    }
}
