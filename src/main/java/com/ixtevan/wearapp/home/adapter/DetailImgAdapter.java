/*
 * Shows a column of images from their URLs, each resized to the screen width minus a side margin
 * so it fits across the list.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.utils.GlideLoadUtils;
import com.ixtevan.wearapp.utils.NumberUtils;
import com.ixtevan.wearapp.utils.ScreenUtils;

import java.util.List;

public class DetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DetailImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // The target size is the screen width less dp2px of 20; if dp2px returns 60 on a
        // 1080-pixel-wide screen, each image is requested at 1020.
        GlideLoadUtils.getInstance().loadImageResize(mContext, item, imageView, screenWidth- NumberUtils.dp2px(mContext,20));
    }
}
