/*
 * Shows followed shops with name, cropped logo (the default avatar image is the fallback) and a
 * rating bar. The cancel-follow button and the logo are registered as child-click targets for the
 * host screen.
 */
package com.ixtevan.wearapp.user.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.FocusBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;

import java.util.List;

public class FocusBusinessAdapter extends BaseQuickAdapter<FocusBean.Data.FocusList, BaseViewHolder> {
    public FocusBusinessAdapter(int layoutResId, @Nullable List<FocusBean.Data.FocusList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusBean.Data.FocusList item) {
        helper.setText(R.id.shop_name, item.followShopName);
        GlideLoadUtils.getInstance().loadImageCrop(mContext, item.followShopLogo,(ImageView) helper.getView(R.id.shop_img),R.mipmap.morentouxiang);
        helper.addOnClickListener(R.id.cancel_focus);
        helper.addOnClickListener(R.id.shop_img);
        // The grade string is used twice: parsed as an integer for the star count and as a float
        // for the fill, so "4" gives four stars, all filled; Integer.parseInt throws
        // NumberFormatException for a value such as "4.5". With a null grade the bar keeps what it
        // showed before.
        if (item.followShopGrade != null) {
            RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);
            ratingBar.setNumStars(Integer.parseInt(item.followShopGrade));
            ratingBar.setRating(Float.parseFloat(item.followShopGrade));
        }

    }
}
