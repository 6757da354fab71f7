/*
 * Lists QQ entries by putting each item's qq value into the title text view.
 */
package com.ixtevan.wearapp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.QQListBean;

import java.util.List;

public class QQListAdapter extends BaseQuickAdapter<QQListBean.Data, BaseViewHolder> {


    public QQListAdapter(int layoutResId, @Nullable List<QQListBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QQListBean.Data item) {
            // The value is shown as-is, and no child click targets are registered.
            helper.setText(R.id.tv_title,item.qq);

    }
}
