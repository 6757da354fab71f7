/*
 * Lists attribute groups, each row showing the group name above a three-column vertical staggered
 * grid of its options, drawn by GoodSortItemAdapter. Tapping an option flips its selected flag in
 * the bean and redraws that grid. Options toggle on their own, so several in the same group can be
 * selected at once.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.GoodSortBean;

import java.util.List;

public class GoodSortAdapter extends BaseQuickAdapter<GoodSortBean.DataBean, BaseViewHolder> {
    public GoodSortAdapter(int layoutResId, @Nullable List<GoodSortBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodSortBean.DataBean item) {
        helper.setText(R.id.attr_tag,item.getName());
        RecyclerView rv = helper.getView(R.id.property_rv);
        // A fresh layout manager and child adapter are created on every bind, so the grid always
        // reflects the current item's sort list.
        rv.setLayoutManager(new StaggeredGridLayoutManager( 3,StaggeredGridLayoutManager.VERTICAL));
        final GoodSortItemAdapter goodSortItemAdapter = new GoodSortItemAdapter(R.layout.item_good_color,item.getSortList());
        rv.setAdapter(goodSortItemAdapter);
        goodSortItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the flag stored in the bean itself; GoodSortItemAdapter reads it back in
                // convert after the redraw.
                if (item.getSortList().get(position).isSelected()){
                    item.getSortList().get(position).setSelected(false);
                }else {
                    item.getSortList().get(position).setSelected(true);
                }
                goodSortItemAdapter.notifyDataSetChanged();
            }
        });

    }

}
