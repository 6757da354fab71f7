/*
 * Draws one attribute option as a text chip. It reads the option's selected flag, which the parent
 * GoodSortAdapter toggles on tap.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.GoodSortBean;

import java.util.List;

public class GoodSortItemAdapter extends BaseQuickAdapter<GoodSortBean.DataBean.SortListBean, BaseViewHolder> {
    public GoodSortItemAdapter(int layoutResId, @Nullable List<GoodSortBean.DataBean.SortListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSortBean.DataBean.SortListBean item) {

        helper.setText(R.id.item_color,item.getName());
        TextView goodName = (TextView) helper.getView(R.id.item_color);

        // A selected option gets the selected background and red text. Otherwise it gets the plain
        // background and black text, so a recycled view always loses its previous styling.
        if (item.isSelected()){
            helper.getView(R.id.item_color).setBackgroundResource(R.drawable.goods_attr_selected_bg);
            goodName.setTextColor(mContext.getResources().getColor(R.color.common_red));
        }else {
            helper.getView(R.id.item_color).setBackgroundResource(R.drawable.qianhui_corner_3_bg);
            goodName.setTextColor(mContext.getResources().getColor(R.color.black));

        }

    }
}
