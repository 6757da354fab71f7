/*
 * Feeds a list-style view with one image cell per picture bean. Each cell loads its picture URL
 * through the Glide helper, cropped, with a fallback mipmap. Tapping any cell opens
 * PhotoViewActivity with every URL in list order plus the tapped position, so the viewer can start
 * on that picture.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.PhotoViewActivity;
import com.ixtevan.wearapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情图片
 * **/
public class ThreadImageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied: the count, the items and the click handler all read this
     * list, so changes to it show on the next getView or click.
     */
    private List<com.ixtevan.wearapp.home.bean.Thread.PicsBean> picsBeanList;

    public ThreadImageAdapter(Context mContext, List<com.ixtevan.wearapp.home.bean.Thread.PicsBean> picsBeanList) {
        this.mContext = mContext;
        this.picsBeanList =picsBeanList;
    }

    @Override
    public int getCount() {
        return picsBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return picsBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the ID, so an ID follows the slot rather than the picture
        // when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ImgHolder holder;
        // Convert-view recycling: a row is inflated and its ImageView cached in an ImgHolder tag
        // only the first time, and recycled rows reuse that holder.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_img, null);
            holder = new ImgHolder();
            holder.pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            view.setTag(holder);
        } else {
            holder = (ImgHolder) view.getTag();
        }
        GlideLoadUtils.getInstance().loadImageCrop(mContext, picsBeanList.get(i).getPicUrl(), holder.pic_iv, R.mipmap.shangpin);
        // A new listener is set on every bind, so a recycled view opens the viewer at its current
        // position i and not the one it was first built for.
        holder.pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list is rebuilt from the whole list at click time. For example, tapping
                // index 1 of three pictures sends imgs=[u0,u1,u2] and currPos=1.
                ArrayList<String> arrayList = new ArrayList<>();
                for (int j = 0; j < picsBeanList.size(); j++) {
                    arrayList.add(picsBeanList.get(j).getPicUrl());
                }
                Intent detail = new Intent(mContext, PhotoViewActivity.class);
                detail.putExtra("currPos", i);
                detail.putStringArrayListExtra("imgs", arrayList);
                mContext.startActivity(detail);

            }
        });
        return view;
    }

    class ImgHolder {
        private ImageView pic_iv;

    }
}
