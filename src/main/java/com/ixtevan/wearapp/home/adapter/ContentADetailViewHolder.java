/*
 * Binds one category group: a title and a nested three-column grid of its sub-entries. Each bind
 * builds a new inner adapter from the group's list and wires its item clicks to the allCheck
 * callback, which receives the tapped sub-entry, so the owner learns which one was chosen.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.CategoryBean;

public class ContentADetailViewHolder extends BaseViewHolder<CategoryBean.Data.FirstList> {
    private Context context;
    private TextView tv_title;
    private EasyRecyclerView recyclerview;


    public ContentADetailViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_content_a);
        this.context = context;
        tv_title = (TextView) $(R.id.tv_title);
        recyclerview = (EasyRecyclerView) $(R.id.recyclerview);
    }
    public void setCallBack(allCheck callBack) {
        mCallBack = callBack;
    }
    private allCheck mCallBack;
    private recyclerContentAAdapter1 adapter;
    public interface allCheck {
        void OnItemClickListener(CategoryBean.Data.FirstList.SecondList detail);
    }
    @Override
    public void setData(final CategoryBean.Data.FirstList data) {
        super.setData(data);
        tv_title.setText(data.name);
        // The layout manager and adapter are replaced on every bind, so a reused holder shows only
        // the current group.
        recyclerview.setLayoutManager(new GridLayoutManager(context,3));
        adapter=new recyclerContentAAdapter1(data.list, context);
        recyclerview.setAdapter(adapter);
        adapter.setItemClickListener(new recyclerContentAAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The inner adapter's index maps straight into data.list; setCallBack must have
                // been called before any tap.
                mCallBack.OnItemClickListener(data.list.get(position));//传选中值
            }
        });

    }

}
