/*
 * BGABanner calls fillBannerItem for each page with that page's ImageView and its model, an image
 * URL. The adapter loads the URL through GlideLoadUtils, cropped, with the shangpin default
 * drawable.
 */
package com.ixtevan.wearapp.home.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.utils.GlideLoadUtils;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Fills each banner page with the image at its URL.
 */
public class BGABannerAdapter implements BGABanner.Adapter<ImageView, String> {
    /**
     * Used as the Glide context for every image load.
     */
    private Activity activity;

    public BGABannerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        GlideLoadUtils.getInstance().loadImageCrop(activity, model, itemView, R.mipmap.shangpin);
    }
}
