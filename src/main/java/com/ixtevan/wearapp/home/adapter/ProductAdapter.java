/*
 * Lists cart goods held in a SparseArray for ShopDetailActivity, binding name, price and count
 * into product_item rows. Plus and minus taps go to the activity's handlerCarNum. Afterwards
 * goods2Adapter is notified, so the other goods list redraws with the changed amounts.
 */
package com.ixtevan.wearapp.home.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.ShopDetailActivity;
import com.ixtevan.wearapp.home.bean.ShopCenterGoodBean;
import com.ixtevan.wearapp.utils.StringUtils;

public class ProductAdapter extends BaseAdapter {
    private ShopDetailActivity activity;
    /**
     * Accessed by position through valueAt, not by key, so rows follow the SparseArray's ascending
     * key order. Must be non-null, as getCount reads its size directly.
     */
    private SparseArray<ShopCenterGoodBean.Data.Goods> dataList;
    Goods2Adapter goods2Adapter;

    public ProductAdapter(ShopDetailActivity activity, Goods2Adapter goods2Adapter,
            SparseArray<ShopCenterGoodBean.Data.Goods> otherList) {
        this.goods2Adapter = goods2Adapter;
        this.activity = activity;
        this.dataList = otherList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Position is an index into the SparseArray, not one of its keys.
        return dataList.valueAt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Viewholder viewholer = null;
        // Only a new row looks up its child views; recycled rows reuse the Viewholder stored in
        // the tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.product_item, null);
            viewholer = new Viewholder();
            viewholer.name = (TextView) view.findViewById(R.id.tv_name);
            viewholer.price = (TextView) view.findViewById(R.id.tv_price);
            viewholer.addButton = (ImageView) view.findViewById(R.id.iv_add);
            viewholer.removeButton = (ImageView) view.findViewById(R.id.iv_remove);
            viewholer.count = (TextView) view.findViewById(R.id.tv_count);
            view.setTag(viewholer);
        } else {
            viewholer = (Viewholder) view.getTag();
        }
        // Name, price and count are written on every bind, since a recycled row still shows the
        // previous item.
        StringUtils.filtNull(viewholer.name, dataList.valueAt(position).name);
        StringUtils.filtNull(viewholer.price, "￥" + dataList.valueAt(position).price);
        viewholer.count.setText(String.valueOf(dataList.valueAt(position).getNum()));
        // The item is fetched by index when tapped, not when bound, so the tap acts on whatever
        // sits at that index at that moment. Add passes 1 as the first argument and remove passes
        // 0.
        viewholer.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.handlerCarNum(1, dataList.valueAt(position), true);
                goods2Adapter.notifyDataSetChanged();
            }
        });
        viewholer.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.handlerCarNum(0, dataList.valueAt(position), true);
                goods2Adapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Holds only the five child views this adapter fills; the other views in product_item are left
     * as inflated.
     */
    class Viewholder {
        TextView name;
        TextView price;
        ImageView addButton;
        ImageView removeButton;
        TextView count;
    }
}
