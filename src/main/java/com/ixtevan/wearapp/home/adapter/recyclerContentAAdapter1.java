/*
 * Shows second-level category entries as name-and-picture cells and reports taps as a list
 * position to one listener. The adapter itself handles clicks for every cell: onCreateViewHolder
 * attaches it once, onBindViewHolder stores the current position in the item view's tag, and
 * onClick reads that tag back and passes it to the listener set through setItemClickListener.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.CategoryBean;

import java.util.ArrayList;

public class recyclerContentAAdapter1 extends RecyclerView.Adapter<recyclerContentAAdapter1.MyHolder> implements View.OnClickListener {
    /**
     * Held by reference; its size and contents are read on every count and bind.
     */
    private ArrayList<CategoryBean.Data.FirstList.SecondList> cbeanList;//数据集
    private Context context;//上下文

    public recyclerContentAAdapter1(ArrayList<CategoryBean.Data.FirstList.SecondList> cbeanList, Context context) {
        this.cbeanList = cbeanList;
        this.context = context;
    }




    @Override
    public int getItemCount() {
        return cbeanList.size();
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        myHolder.getItem_title_name().setText(cbeanList.get(i).name);//显示名称

        GlideApp.with(context)
                .asBitmap()
                .load(cbeanList.get(i).picture)
                .placeholder(R.mipmap.sort_brand)
                .into(myHolder.getItem_iv_img());


        // The item view's ID is also overwritten with the position, but onClick reads only the
        // tag.
        myHolder.itemView.setId(i);

        // Refreshed on every bind so that a recycled view reports its current position, e.g. a
        // view rebound from position 2 to 7 reports 7.
        myHolder.itemView.setTag(i);
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are ignored.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick((Integer) view.getTag());
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_content_a_detail, viewGroup, false);
        MyHolder holder = new MyHolder(inflate);
        // Attached once per created view, not once per bind; the position it reports comes from
        // the tag.
        inflate.setOnClickListener(this);
        return holder;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView item_iv_img;
        private TextView item_title_name;

        public MyHolder(View view) {
            super(view);
            item_iv_img = (ImageView) view.findViewById(R.id.item_iv_img);
            item_title_name = (TextView) view.findViewById(R.id.item_title_name);

        }

        public ImageView getItem_iv_img() {
            return item_iv_img;
        }

        public TextView getItem_title_name() {
            return item_title_name;
        }


    }

    private OnItemClickListener mItemClickListener;

    /**
     * Receives the tapped position, which indexes the list passed to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
