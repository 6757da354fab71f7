/*
 * Holds one footprint day group for EasyRecyclerView: a date heading above a nested two-column
 * grid of that day's entries. Each setData call builds a new grid layout manager and a new
 * recyclerFootprintAdapter over the day's list, so no nested adapter state carries over between
 * binds. A callback can be stored through setCallBack.
 */
package com.ixtevan.wearapp.user.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.FootPrintBean;

public class FootPrintListViewHolder extends BaseViewHolder<FootPrintBean.Data> {

    private TextView mDate;
    private RecyclerView mRecyclerView;
    private Context context;
    private recyclerFootprintAdapter adapter;
    /**
     * Set by setCallBack and null until then.
     */
    private allCheck mCallBack;

    /**
     * 构造方法
     *
     * @param parent
     * @param context
     */
    public FootPrintListViewHolder(ViewGroup parent, Context context) {
        // Inflates item_total_footprint through the base holder; $ then looks up views inside that
        // layout.
        super(parent, R.layout.item_total_footprint);
        this.context = context;
        mDate = (TextView) $(R.id.date);
        mRecyclerView = (RecyclerView) $(R.id.recyclerview);
    }

    public void setCallBack(allCheck callBack){
        this.mCallBack = callBack;
    }

    @Override
    public void setData(FootPrintBean.Data data) {
        super.setData(data);
        mDate.setText(data.date);
        // The span count of 2 lays the day's entries out two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        adapter = new recyclerFootprintAdapter(data.lists, context);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Click执行事件
     */
    public interface allCheck{
        void OnItemClickListener();
    }
}
