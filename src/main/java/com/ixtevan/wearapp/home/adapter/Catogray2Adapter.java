/*
 * Feeds a ListView of categories, reusing recycled rows through a tag holder. Each bind totals the
 * num of the category's goods, stores it with setCount and shows it in a badge that is hidden when
 * the total is zero or less. Highlighting follows selectedPosition, which the caller sets, and
 * does not read any flag in the data.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.ShopCenterGoodBean;

import java.util.ArrayList;

public class Catogray2Adapter extends BaseAdapter {
    private Context context;
    private ArrayList<ShopCenterGoodBean.Data> list;

    public Catogray2Adapter(Context context, ArrayList<ShopCenterGoodBean.Data> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Viewholder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // the tag avoids repeated findViewById calls.
        if (convertView == null) {

            view = LayoutInflater.from(context).inflate(R.layout.shopcart_left_listview, null);
            holder = new Viewholder();
            holder.categoryText = (TextView) view.findViewById(R.id.tv_catogray);
            holder.countText= (TextView) view.findViewById(R.id.tv_count);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (Viewholder) view.getTag();
        }
        holder.categoryText.setText(list.get(position).name);
        //类别的数量展示
        int count = 0;
        // Example: goods with num 2 and 3 give a stored count of 5, so the badge shows "5". With
        // null goods, count stays 0 and the badge is hidden.
        if(list.get(position).goods!=null) {
            for (int i = 0; i <list.get(position).goods.size(); i++) {
                count += list.get(position).goods.get(i).num;
            }
            list.get(position).setCount(count);
        }
        if(count<=0){
            holder.countText.setVisibility(View.INVISIBLE);
        }else {
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(list.get(position).getCount()+"");
        }

        // Every row sets both branches, so a recycled view never keeps the style of its earlier
        // position.
        if (position == selectedPosition){//这个位置就为选中状态
            holder.categoryText.setBackgroundResource(R.drawable.rec_red_left_stroke);
            holder.categoryText.setTextColor(context.getResources().getColor(R.color.common_red));
        }else {
            holder.categoryText.setBackgroundResource(R.drawable.empty);
            holder.categoryText.setTextColor(context.getResources().getColor(R.color.text_color_context));
        }
        return view;
    }

    class Viewholder {
        TextView categoryText;
        TextView countText;
    }

    int selectedPosition = 0;
    //    设置选中的position
    public void setSelection(int position) {
        this.selectedPosition = position;
    }
}
