/*
 * Fills coupon list rows and adjusts them by a mode string fixed at construction. In "normal" mode
 * the give button shows only for coupons whose state and isGet are both "0". In "gived" mode the
 * row background is picked from the coupon's type code. Any other mode leaves visibility and
 * background as the layout or a reused row had them. Both the use and give controls are registered
 * as child clicks for the host screen.
 */
package com.ixtevan.wearapp.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.Data.CouponList, BaseViewHolder> {
    /**
     * Mode string from the caller, compared with "normal" and "gived" on every bind.
     */
    private String type = "";

    public CouponAdapter(int layoutResId, @Nullable List<CouponBean.Data.CouponList> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CouponBean.Data.CouponList bean) {
        viewHolder.setText(R.id.shop_name, bean.shopName);
        viewHolder.setText(R.id.coupon_type, bean.name);
        // Appending "" turns the amount into a String, so the text overload of setText is used
        // whatever type the field has.
        viewHolder.setText(R.id.coupon_num, bean.amount + "");
        viewHolder.setText(R.id.tv_remark, bean.remark);
        // Validity shows as the start and end strings joined by a hyphen.
        viewHolder.setText(R.id.validity, bean.startTimeStr + "-" + bean.endTimeStr);
        viewHolder.addOnClickListener(R.id.to_use);
        viewHolder.addOnClickListener(R.id.tv_give);

        TextView tv_give = viewHolder.getView(R.id.tv_give);
        RelativeLayout rl_bac = viewHolder.getView(R.id.rl_bac);

        if ("normal".equals(type)) {
            // Both codes must be "0" for the give button to appear; e.g. state "0" with isGet "1"
            // hides it.
            if ("0".equals(bean.state) && "0".equals(bean.isGet)) {
                tv_give.setVisibility(View.VISIBLE);
            } else {
                tv_give.setVisibility(View.GONE);
            }
        }

        if ("gived".equals(type)) {
            // Type codes other than "0", "1" and "2" leave the current background in place.
            if ("0".equals(bean.type)) {
                rl_bac.setBackgroundResource(R.mipmap.coupon_unused);
            } else if ("1".equals(bean.type)) {
                rl_bac.setBackgroundResource(R.mipmap.youhui2);
            } else if ("2".equals(bean.type)) {
                rl_bac.setBackgroundResource(R.mipmap.youhui4);
            }
        }

        // 加粗
        TextView tv = (TextView) viewHolder.getView(R.id.shop_name);
        TextPaint tp = tv.getPaint();
        // Fake bold thickens the glyphs through the view's paint and is reapplied on each bind.
        tp.setFakeBoldText(true);

    }
}
