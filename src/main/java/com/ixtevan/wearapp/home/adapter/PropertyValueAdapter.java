/*
 * Shows the values of one spec as tappable chips styled from each value's isSelected and isGray
 * flags. convert colors each chip and disables grey ones. A tap on an unselected, enabled chip
 * selects it and clears every other value in the list. It then reports the position through
 * allCheck and asks the PriorityListener to refresh, so the owner can recompute which values stay
 * available.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.SpecLayoutM;

import java.util.List;

public class PropertyValueAdapter extends BaseQuickAdapter<SpecLayoutM.DataBean.ValuesBean, BaseViewHolder> {

    private Context context;

    public interface allCheck {
        void OnItemClickListener(int position);

    }

    /**
     * Must be set through setCallBack before a chip is tapped; the click handler calls it
     * directly.
     */
    private allCheck mCallBack;

    public void setCallBack(allCheck callBack) {
        this.mCallBack = callBack;
    }

    public interface PriorityListener {
        public void refreshPriorityUI();
    }

    private PriorityListener listener;
    /**
     * The same list handed to the base adapter, so selection changes made through it show on the
     * next bind.
     */
    private List<SpecLayoutM.DataBean.ValuesBean> list;

    public PropertyValueAdapter(int layoutId, @Nullable List<SpecLayoutM.DataBean.ValuesBean> list,
                                Context context, PriorityListener li) {
        super(layoutId, list);

        this.list = list;
        this.context = context;
        this.listener = li;
    }


    @Override
    protected void convert(BaseViewHolder mViewHolder, final SpecLayoutM.DataBean.ValuesBean
            attrFilterBeanList) {
        mViewHolder.setText(R.id.item_color, attrFilterBeanList.getValue());
        // Taken at bind time and used later to index list in the click handler.
        final int position = mViewHolder.getAdapterPosition();

        TextView btn = (TextView) mViewHolder.getView(R.id.item_color);

        // Selected chips get the selected background and red text; others get the light grey
        // background and black text.
        if (attrFilterBeanList.getIsSelected()) {
            mViewHolder.getView(R.id.item_color).setBackgroundResource(R.drawable.goods_attr_selected_bg);
            btn.setTextColor(context.getResources().getColor(R.color.common_red));
        } else {
            mViewHolder.getView(R.id.item_color).setBackgroundResource(R.drawable.qianhui_corner_3_bg);
            btn.setTextColor(context.getResources().getColor(R.color.black));

        }

        // Grey overrides selection. The chip is disabled, so its click listener does not fire, and
        // any selection on it is cleared before the owner is asked to refresh. Enabled chips get
        // their text color again from the selected flag.
        if (attrFilterBeanList.isGray) {
            btn.setTextColor(context.getResources().getColor(R.color.lightgray));
            btn.setEnabled(false);
            attrFilterBeanList.setIsSelected(false);
            listener.refreshPriorityUI();
        } else {
            btn.setTextColor(context.getResources().getColor(
                    attrFilterBeanList.getIsSelected() ? R.color.common_red : R.color.black));
            btn.setEnabled(true);
        }
        mViewHolder.getView(R.id.item_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap on the chip that is already selected changes nothing, so a value cannot be
                // cleared by tapping it again. Otherwise, with values A, B and C and B tapped, B
                // becomes selected and A and C are cleared before either callback runs.
                if (!list.get(position).getIsSelected()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setIsSelected(true);
                        } else {
                            list.get(i).setIsSelected(false);
                        }
                    }
                    mCallBack.OnItemClickListener(position);
                    //每点击一次，更新所有view的状态
                    listener.refreshPriorityUI();
                }

            }
        });


    }

}
