/*
 * Binds voucher entries to rows that show the amount, a minimum-spend line, the name and a
 * start-end date range, and switches the claim control on the entry's type string. Taps on
 * tv_voucher go through BaseQuickAdapter's child-click listener, which the caller sets.
 */
package com.ixtevan.wearapp.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.VoucherBean;
import com.ixtevan.wearapp.utils.DateUtil;

import java.util.List;

public class VoucherAdapter extends BaseQuickAdapter<VoucherBean.Data, BaseViewHolder> {

    public VoucherAdapter(int layoutResId, @Nullable List<VoucherBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherBean.Data item) {
        helper.setText(R.id.tv_money, "" + item.amount);
        helper.setText(R.id.tv_manjian, "满" + item.reductionAmount + "元可用");
        helper.setText(R.id.tv_apply, item.name);
        helper.setText(R.id.tv_time, DateUtil.toDate2(item.startTime) + "-" + DateUtil.toDate2(item.endTime));

        // Registers the claim button as a child click target; the owning screen's item-child
        // listener decides what claiming does.
        helper.addOnClickListener(R.id.tv_voucher);
        TextView voucherView = (TextView) helper.getView(R.id.tv_voucher);
        // Type "1" hides the claim text and shows the iv_linqu marker, and "0" shows the claim
        // button. Any other type leaves whatever the recycled row showed last.
        if (item.type.equals("1")) {
            voucherView.setText("已领取");
            voucherView.setVisibility(View.GONE);
            helper.getView(R.id.iv_linqu).setVisibility(View.VISIBLE);
            voucherView.setBackgroundResource(R.drawable.button_shape16);
        } else if (item.type.equals("0")) {
            voucherView.setText("领券");
            voucherView.setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_linqu).setVisibility(View.GONE);
            voucherView.setBackgroundResource(R.drawable.button_shape02);
        }
    }
}
