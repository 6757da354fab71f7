/*
 * ListView adapter for AMap POI search results that shows each item's title and snippet. Rows
 * follow the convertView tag pattern: a row view is inflated once, its text views are cached in a
 * ViewHolder stored as the tag, and the view is reused later. The first row also shows the
 * current-position label. Count and items come straight from the list given at construction.
 */
package com.ixtevan.wearapp.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.ixtevan.wearapp.R;

import java.util.List;

public class PoiSearch_adapter extends BaseAdapter {

    private static final String TAG = "PoiSearch_adapter";
    private Context context;
    private List<PoiItem> list;

    public PoiSearch_adapter(Context context, List<PoiItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, or this call throws.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_map_list, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.currentPosition = (TextView) convertView.findViewById(R.id.tv_current_position);
            holder.area = (TextView) convertView.findViewById(R.id.tv_area);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a reused view may still carry the label from
        // row 0.
        if (position == 0) {
            holder.currentPosition.setVisibility(View.VISIBLE);
        } else {
            holder.currentPosition.setVisibility(View.GONE);
        }

        PoiItem bean = list.get(position);
        // Several POI fields are logged at info level on every bind.
        Log.i(TAG, "getView: "+bean.getAdName());
        Log.i(TAG, "getView: "+bean.getDirection());
        Log.i(TAG, "getView: "+bean.getSnippet());
        Log.i(TAG, "getView: "+bean.getTitle());
        Log.i(TAG, "getView: "+bean.getTypeDes());
        holder.name.setText(bean.getTitle());
        holder.area.setText(bean.getSnippet());
        return convertView;
    }

    /**
     * Caches the three text views so getView skips findViewById when a row is reused.
     */
    private class ViewHolder {
        TextView currentPosition;
        TextView name;
        TextView area;
    }
}
