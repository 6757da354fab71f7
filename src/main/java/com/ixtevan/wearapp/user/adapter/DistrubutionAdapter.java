/*
 * Renders distribution earnings rows: buyer name, goods name and picture, sale price, earned
 * amount with a yuan sign, creation time formatted by DateUtil, and the shop name with a "consumed
 * at" prefix. Images load through the shared GlideLoadUtils instance using the adapter's context.
 * No click targets are registered here.
 */
package com.ixtevan.wearapp.user.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.DistributionBean;
import com.ixtevan.wearapp.utils.DateUtil;
import com.ixtevan.wearapp.utils.GlideLoadUtils;

import java.util.List;

public class DistrubutionAdapter extends BaseQuickAdapter<DistributionBean.Data.PageInfo.DistributionList, BaseViewHolder> {


    public DistrubutionAdapter(int layoutResId, @Nullable List<DistributionBean.Data.PageInfo.DistributionList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DistributionBean.Data.PageInfo.DistributionList bean) {

        viewHolder.setText(R.id.user_nickname, bean.userName);
        viewHolder.setText(R.id.good_name, bean.goodsName);
        // The price is wrapped in a fixed prefix and suffix, e.g. goodsPrice 99 shows as "售价99元".
        viewHolder.setText(R.id.good_price, "售价" + bean.goodsPrice + "元");
        viewHolder.setText(R.id.fenxiao_money_num, "￥" + bean.amount);
        // The picture loads asynchronously into this row's image view, so the call returns before
        // the image appears.
        GlideLoadUtils.getInstance().glideLoad(mContext, bean.goodsPic, (ImageView) viewHolder.getView(R.id.iv_fenxiao));
        viewHolder.setText(R.id.good_time, DateUtil.toDate(bean.createTime));
        viewHolder.setText(R.id.shop_name,"消费于"+bean.shopName);

    }
}
