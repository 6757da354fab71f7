/*
 * Shows followed users with name, an avatar loaded through GlideApp with a default placeholder,
 * and a level badge picked from the user's grade string. Cancel-follow and avatar taps are
 * registered as child clicks for the host screen.
 */
package com.ixtevan.wearapp.user.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.GlideApp;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.FocusBean;

import java.util.List;

public class FocusUserAdapter extends BaseQuickAdapter<FocusBean.Data.FocusList, BaseViewHolder> {
    public FocusUserAdapter(int layoutResId, @Nullable List<FocusBean.Data.FocusList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusBean.Data.FocusList item) {
        helper.setText(R.id.user_name, item.followUserName);
        GlideApp.with(mContext)
                .load(item.followUserPic)
                .placeholder(R.mipmap.morentouxiang)
                .into((ImageView) helper.getView(R.id.user_img));

        helper.addOnClickListener(R.id.cancel_focus);
        helper.addOnClickListener(R.id.user_img);

        // Hidden first so a reused row whose user has no grade does not keep the previous user's
        // badge.
        helper.getView(R.id.user_tag).setVisibility(View.GONE);
        // Returning here also keeps the switch from seeing null, since a switch on a null String
        // throws NullPointerException.
        if (item.userGrage == null) return;
        // For every graded user the tag view is shown with the image chosen below.
        helper.getView(R.id.user_tag).setVisibility(View.VISIBLE);
        // Default badge, kept for any grade outside "1" to "5", such as "0".
        int num = R.mipmap.class1;
        // Grade n picks badge class(n+1), e.g. "3" selects class4.
        switch (item.userGrage) {
            case "1":
                num = R.mipmap.class2;
                break;
            case "2":
                num = R.mipmap.class3;
                break;
            case "3":
                num = R.mipmap.class4;
                break;
            case "4":
                num = R.mipmap.class5;
                break;
            case "5":
                num = R.mipmap.class6;
                break;
        }
        helper.setImageResource(R.id.user_tag, num);

    }
}
