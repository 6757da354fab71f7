/*
 * Shows category names in a list where the selected one is drawn in red. The selected flag on each
 * category and selectedPosition track the choice together. A tap moves the flag and hands that
 * category's goods to the PriorityListener so another view can show them, then redraws the rows.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.ShopCenterGoodBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<ShopCenterGoodBean.Data,BaseViewHolder>{
    private PriorityListener listener;
    private List<ShopCenterGoodBean.Data> list;
    /**
     *
     * @param layoutResId The layout resource id of each item.
     * @param data        The list of categories, kept and updated directly
     */
    public CategoryAdapter(int layoutResId, @Nullable List<ShopCenterGoodBean.Data> data, PriorityListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        this.list = data;
        // The field initializer for selectedPosition runs before this loop, so the scan's result
        // survives, and a later flagged entry replaces an earlier one.
        for (int i = 0; i < data.size(); i++) {
           if(data.get(i).selected){
                selectedPosition = i;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCenterGoodBean.Data item) {
        final int position = helper.getAdapterPosition();
        helper.setText(R.id.category_name,item.name);
        TextView tv_attri_name=  helper.getView(R.id.category_name);
        if(item.selected){
            tv_attri_name.setTextColor(mContext.getResources().getColor(R.color.common_red));
        }else {
            tv_attri_name.setTextColor(mContext.getResources().getColor(R.color.text_color4));

        }
        tv_attri_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the data flag and the index move, so the next tap clears the right entry.
                list.get(selectedPosition).selected = false;//原来的选中位置改为false
                selectedPosition = position;
                list.get(selectedPosition).selected = true;
                // The listener receives the goods of the tapped category before the rows redraw;
                // with a null goods list it receives null.
                listener.refreshPriorityUI(list.get(position).goods);//传选中值
                notifyDataSetChanged();

            }
        });

    }
    /**
     * Defaults to 0 when no category is flagged selected.
     */
    private int selectedPosition  = 0;//选中的位置

    /**暴露接口，动态刷新右侧数据**/
    public interface PriorityListener{
        void refreshPriorityUI(ArrayList<ShopCenterGoodBean.Data.Goods> list);
    }

}
