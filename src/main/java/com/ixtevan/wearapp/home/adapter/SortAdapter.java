/*
 * Shows each navigation entry from the banner data as a name with an image loaded from its picture
 * URL.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.BannerBean;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<BannerBean.Data.Nav, BaseViewHolder> {
    public SortAdapter(int layoutResId, @Nullable List<BannerBean.Data.Nav> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean.Data.Nav item) {
        helper.setText(R.id.goods_name,item.name);
        // The default background drawable is shown as the placeholder while the picture loads.
        GlideApp.with(mContext).load(item.picUrl).placeholder(R.drawable.default_background).into((ImageView) helper.getView(R.id.goods_img));
    }
}
