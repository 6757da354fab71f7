/*
 * Binds a list of image URL strings into grid or list rows, loading each URL into the row's image
 * view with Glide and registering the delete and image views as child-click targets on the base
 * adapter.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnItemClick itemClick;

    public ImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        itemClick = itemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String url) {

        final ImageView delete = helper.getView(R.id.delete);
        ImageView imageView = helper.getView(R.id.iamge);
        int position = helper.getPosition();
        helper.addOnClickListener(R.id.delete);
        ImageView iamge = helper.getView(R.id.iamge);
        // Both ids go through BaseQuickAdapter's item-child-click listener, so a caller tells a
        // delete tap from an image tap by the clicked view's id.
        helper.addOnClickListener(R.id.iamge);
        Glide.with(mContext).load(url).into(iamge);

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.itemClick = onItemClick;

    }

    public interface OnItemClick {
        void onItem(View v, int position);
    }
}
