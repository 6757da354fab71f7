/*
 * Binds each ShieldBean.Data entry to a list row through BaseQuickAdapter, which calls convert
 * once for each position with a recycled holder. The entry's type string decides which fields fill
 * the name and logo, and which local resource goes with the tag image. A child click on the shield
 * container is then registered, so the hosting screen's item-child click listener receives it.
 */
package com.ixtevan.wearapp.user.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.ShieldBean;
import com.ixtevan.wearapp.utils.GlideLoadUtils;

import java.util.List;

public class ShieldAdapter extends BaseQuickAdapter<ShieldBean.Data, BaseViewHolder> {

    public ShieldAdapter(int layoutResId, @Nullable List<ShieldBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShieldBean.Data item) {
        // Comparing against the literal keeps a null type from throwing. A null type matches
        // neither branch, so only the click listener below is set.
        if ("3".equals(item.type)) {
            helper.setText(R.id.tv_name, item.nickName);
            GlideLoadUtils.getInstance().loadImageCrop(mContext, item.picture, (ImageView) helper.getView(R.id.iv_logo), R.mipmap.morentouxiang);
            // The tag view gets an empty URL, so the resource passed last is what separates type 3
            // rows from type 2 rows.
            GlideLoadUtils.getInstance().loadImageCrop(mContext, "", (ImageView) helper.getView(R.id.iv_tag), R.mipmap.dengli);
        } else if ("2".equals(item.type)) {
            helper.setText(R.id.tv_name, item.shopName);
            GlideLoadUtils.getInstance().loadImageCrop(mContext, item.shopLogo, (ImageView) helper.getView(R.id.iv_logo), R.mipmap.morentouxiang);
            GlideLoadUtils.getInstance().loadImageCrop(mContext, "", (ImageView) helper.getView(R.id.iv_tag), R.mipmap.circle_shop);
        }
        // Runs for every type, including types that match neither branch above.
        helper.addOnClickListener(R.id.ll_shield);
    }
}
