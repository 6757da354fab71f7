/*
 * Shows a strip of image URLs as thumbnails. Tapping one marks it selected, redraws the strip and
 * loads that image into the larger RoundImageView passed to the constructor.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.widget.RoundImageView;

import java.util.List;

public class SmallImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private RoundImageView imgView;
    /**
     * Starts at -5, which no adapter position can equal, including NO_POSITION (-1), so no
     * thumbnail is highlighted at first.
     */
    private int selectedPosition = -5;

    public SmallImageAdapter(int layoutResId, @Nullable List<String> data, RoundImageView imgView) {
        super(layoutResId, data);
        this.imgView = imgView;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // Captured at bind time; the click listener below records this value as the selection.
        final int position = helper.getAdapterPosition();
        helper.itemView.setSelected(selectedPosition == position);
        // Only the selected row shows the ll_bac view; every other row hides it.
        if (selectedPosition == position) {
            helper.getView(R.id.ll_bac).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_bac).setVisibility(View.GONE);
        }
        GlideApp.with(mContext).load(item).centerCrop().into((ImageView) helper.getView(R.id.item_small_pic));
        helper.getView(R.id.item_small_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Rebinds every row so the old highlight is cleared and the new one is drawn.
                notifyDataSetChanged();
                GlideLoadUtils.getInstance().loadImageCrop(mContext, item, imgView, 0);
            }
        });
    }
}
