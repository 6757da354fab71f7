/*
 * Binds voucher list entries to rows with the amount, a fixed "满减券" label, the minimum spend, the
 * name and a date range. Each row is tinted by its isSelect flag, using colors resolved through
 * the stored Context. Taps on voucher_lay go through BaseQuickAdapter's child-click callback.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.VoucherM;
import com.ixtevan.wearapp.utils.DateUtil;

import java.util.List;

public class VouchersAdapter extends BaseQuickAdapter<VoucherM.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public VouchersAdapter(Context mContext, int layoutResId, @Nullable List<VoucherM.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, VoucherM.DataBean.ListBean item) {
        holder.setText(R.id.tv_money, "￥" + item.getAmount());//现金卷金额
        holder.setText(R.id.voucher_type, "满减券");
        holder.setText(R.id.tv_manjian, "满" + item.getReductionAmount() + "元可用");
        // A null name is replaced with an empty string before it is set.
        holder.setText(R.id.tv_apply, item.getName() != null ? item.getName() : "");
        holder.setText(R.id.tv_time, DateUtil.toDate2(item.getStartTime()) + "-" + DateUtil.toDate2(item.getEndTime()));
        holder.addOnClickListener(R.id.voucher_lay);

        // Only the exact string "0" gives the grey style; any other value, null included, falls
        // through to the pink style. Both branches set the background and both text colors, so a
        // recycled row never keeps the other style.
        if ("0".equals(item.getIsSelect())) {//灰色提示
            holder.setBackgroundRes(R.id.voucher_lay, R.mipmap.youhuiquan2);
            holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.dimgrey));
            holder.setTextColor(R.id.tv_apply, mContext.getResources().getColor(R.color.dimgrey));
        } else {//红色提示
            holder.setBackgroundRes(R.id.voucher_lay, R.mipmap.youhuiquan);
            holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.hotpink));
            holder.setTextColor(R.id.tv_apply, mContext.getResources().getColor(R.color.hotpink));
        }

    }


}
