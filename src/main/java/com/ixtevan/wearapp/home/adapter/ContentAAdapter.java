/*
 * Feeds a ListView of categories, drawing the one whose chick flag is set with a distinct
 * background and text color. The rows follow the flags in the data, so the caller changes chick
 * and refreshes the list to move the highlight.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.CategoryBean;

import java.util.ArrayList;

public class ContentAAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CategoryBean.Data> listinfos;

    public ContentAAdapter(Context context, ArrayList<CategoryBean.Data> listinfos) {
        this.context = context;
        this.listinfos = listinfos;
    }

    @Override
    public int getCount() {
        return listinfos.size();
    }

    @Override
    public Object getItem(int position) {
        return listinfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is ignored, so no recycled state
        // can leak into a row.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.listview_item, null);
        TextView textView = (TextView) view.findViewById(R.id.item_name);

        CategoryBean.Data item = listinfos.get(position);
        textView.setText(item.name);
        // Both branches set background and text color, so each row is styled only by its own chick
        // value.
        if (item.chick) {
            view.setBackgroundResource(R.drawable.bg_category);
            textView.setTextColor(Color.parseColor("#ff7993"));
        } else {
            view.setBackgroundColor(Color.parseColor("#f4f4f4"));
            textView.setTextColor(Color.parseColor("#484848"));
        }
        return view;
    }


}
