package com.ixtevan.wearapp.user.userCenter.fragment;

import com.ixtevan.wearapp.api.WearApi;

/**
 * The "退款" tab of OrderActivity: the paged list of orders with a refund, shown as the
 * "待评价" tab shows its orders.
 */
public class RefundOrderFragment extends UnEvaluateOrderFragment {

    @Override
    protected void getData() {
        WearApi.OrderRefundList(getActivity(), 1, tokenId, page, pageSize, callBack);
    }
}
