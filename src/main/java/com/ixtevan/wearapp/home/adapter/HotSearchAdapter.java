/*
 * Shows hot-search shop names as a single-choice list, where the selected item gets the checked
 * background. Tapping an item moves the selection to it, passes its name to PriorityListener and
 * redraws every row. Each item's isSelected flag holds the selection, and selectedPosition records
 * which item to clear on the next tap.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.HotSearchBean;

import java.util.List;

/**
 * Description ：热搜门店 适配器
 **/
public class HotSearchAdapter extends BaseQuickAdapter<HotSearchBean.Data,BaseViewHolder> {
    private PriorityListener listener;
    /**
     * The same list instance as the adapter's data, so setSelected changes are what convert reads
     * back.
     */
    private List<HotSearchBean.Data> list;
    private int selectedPosition = 0;// 选中的位置
    public HotSearchAdapter( int layoutResId,@Nullable List<HotSearchBean.Data> data,PriorityListener adapterListener) {
        super(layoutResId, data);
        this.list = data;
        this.listener = adapterListener;
        //找到初始选中的位置
        for (int i = 0; i < data.size(); i++) {
            // If several items start selected, the last one becomes selectedPosition; if none do,
            // it stays 0 and the first tap clears item 0's flag.
            if(data.get(i).isSelected){
                selectedPosition = i;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final HotSearchBean.Data item) {
        helper.setText(R.id.item_hot_search,item.name);
        // The position is captured at bind time for the click below; notifyDataSetChanged rebinds
        // every row, which refreshes these captured positions.
        final int position =  helper.getAdapterPosition();
        if (item.isSelected) {
            helper.getView(R.id.item_hot_search).setBackgroundResource(R.drawable.edit_checked_bg);
        } else {
            helper.getView(R.id.item_hot_search).setBackgroundResource(R.drawable.edit_bg);
        }
        helper.getView(R.id.item_hot_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消选择
                list.get(selectedPosition).setSelected(false);
                // 记录当前被选中的位置
                selectedPosition = position;
                list.get(selectedPosition).setSelected(true);
                listener.refreshPriorityUI(list.get(position).name);
                // A full redraw, so both the previously selected row and the new one update their
                // backgrounds.
                notifyDataSetChanged();
            }
        });
    }
    public interface PriorityListener{
        public void refreshPriorityUI(String name);
    }
}
