/*
 * Shows area entries as a single-choice list. Tapping an entry's address text records that row's
 * adapter position and redraws every row, so only that row shows red text and the check icon. The
 * position is then reported to the PriorityListener given at construction.
 */
package com.ixtevan.wearapp.user.userCenter.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.AreaBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AreaBean.Data, BaseViewHolder>{
    private PriorityListener listener;
    /**
     * -5 never equals an adapter position, so no row starts out selected.
     */
    private int selectedPosition = -5;//默认为-5

    public AreaAdapter(int layoutResId, @Nullable List<AreaBean.Data> data, PriorityListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.Data item) {
        // Final so that the click listener below records the position this row had when it was
        // bound.
        final int position = helper.getAdapterPosition();

        helper.itemView.setSelected(selectedPosition == position);

        TextView item_address = helper.getView(R.id.item_address);
        ImageView iv_select = helper.getView(R.id.iv_select);

        helper.setText(R.id.item_address,item.adname);

        if (selectedPosition==position){
            item_address.setTextColor(mContext.getResources().getColor(R.color.common_red));
            iv_select.setVisibility(View.VISIBLE);
        }else {
            item_address.setTextColor(mContext.getResources().getColor(R.color.text_color4));
            iv_select.setVisibility(View.GONE);
        }

        item_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Every row is refreshed because the previously selected position is not kept
                // anywhere, and that row must lose its highlight. The listener must be non-null,
                // or the tap throws after the redraw.
                notifyDataSetChanged();
                listener.refreshPriorityUI(position);
            }
        });
    }

    public interface PriorityListener {
        public void refreshPriorityUI(int position);
    }
}
