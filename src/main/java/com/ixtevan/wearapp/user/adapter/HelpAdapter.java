/*
 * Lists help topics by binding each entry's title to the row's title text view.
 */
package com.ixtevan.wearapp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.HelpBean;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpBean.Data.HelpList, BaseViewHolder> {
    public HelpAdapter(int layoutResId, @Nullable List<HelpBean.Data.HelpList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean.Data.HelpList item) {
        // Only the title is shown, and no child click targets are registered.
        helper.setText(R.id.tv_title,item.title);

    }
}
