/*
 * Shows footprint entries in a RecyclerView, one row per FootList element of the list given to the
 * constructor. onCreateViewHolder inflates the row layout, and MyHolder looks up its views once.
 * onBindViewHolder then writes the price text and starts a Glide image load for the requested
 * position. The list is held by reference, so the count and contents follow whatever the caller's
 * list holds when the RecyclerView next asks.
 */
package com.ixtevan.wearapp.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.FootPrintBean;

import java.util.ArrayList;

public class recyclerFootprintAdapter extends RecyclerView.Adapter<recyclerFootprintAdapter.MyHolder>{

    /**
     * This is the same instance the caller passed in. getItemCount dereferences it, so it must not
     * be null.
     */
    private ArrayList<FootPrintBean.Data.FootList> cbeanList;
    /**
     * Used only as the Glide request context in onBindViewHolder.
     */
    private Context context;

    public recyclerFootprintAdapter(ArrayList<FootPrintBean.Data.FootList> cbeanList, Context context) {
        this.cbeanList = cbeanList;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return cbeanList.size();
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A price of 99.0 is shown as ￥99.0, because the double is appended in its default string
        // form.
        holder.tv_price.setText("￥"+cbeanList.get(position).goodsPrice);
        // Glide loads asynchronously into a reused ImageView. Binding a new position replaces any
        // request still pending on that view.
        Glide.with(context).load(cbeanList.get(position).images).into(holder.getRadio_img());

    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the row unattached so the RecyclerView can add it itself, while
        // parent still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_footprint, parent, false);
        return new MyHolder(v);
    }
    /**
     * Caches the three row views found in the constructor, so binding does not search the layout
     * again.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView check_box,radio_img;
        private TextView tv_price;

        public MyHolder(View itemView) {
            super(itemView);
            // Looked up here but not touched by onBindViewHolder, so any checked state has to be
            // set through getCheck_box.
            check_box = itemView.findViewById(R.id.check_box);
            radio_img =  itemView.findViewById(R.id.radio_img);
            tv_price = itemView.findViewById(R.id.tv_price);
        }


        public ImageView getCheck_box() {
            return check_box;
        }

        public ImageView getRadio_img() {
            return radio_img;
        }

        public TextView getTv_price() {
            return tv_price;
        }

        public void setCheck_box(ImageView check_box) {
            this.check_box = check_box;
        }

        public void setRadio_img(ImageView radio_img) {
            this.radio_img = radio_img;
        }

        public void setTv_price(TextView tv_price) {
            this.tv_price = tv_price;
        }
    }
}
