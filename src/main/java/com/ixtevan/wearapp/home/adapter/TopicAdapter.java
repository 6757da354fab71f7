/*
 * Binds topic entries to rows of the caller-supplied layout, showing only each name wrapped in
 * hash marks, e.g. the name "sale" shows as "#sale#"; all other row handling comes from
 * BaseQuickAdapter.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.TopicBean;

import java.util.List;

/**
 * 话题Adapter
 * **/
public class TopicAdapter extends BaseQuickAdapter<TopicBean.Data, BaseViewHolder> {

    public TopicAdapter(int layoutResId, @Nullable List<TopicBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean.Data item) {
        helper.setText(R.id.topic_name, "#" + item.name + "#");
    }
}
