package com.ixtevan.wearapp.user.userCenter;

import com.ixtevan.wearapp.api.WearApi;

/**
 * 售后详情: the after-sale request of one order (extra orderNumber from OrderDetailActivity's
 * after_sale_lay), shown as the refund details are.
 */
public class AfterSaleDetailActivity extends RefundDetailActivity {

    @Override
    protected void getDetail() {
        toolbarTitle.setText("售后详情");
        WearApi.orderAfterSaleDetail(1, tokenId, getIntent().getStringExtra("orderNumber"), callBack);
    }
}
