package com.ixtevan.wearapp.user.userCenter;

import com.ixtevan.wearapp.api.Constant;

/**
 * 推广服务: the web host's page in UserProtocolActivity's WebView.
 */
public class SpreadServiceActivity extends UserProtocolActivity {

    @Override
    protected void initData() {
        showPage("推广服务", Constant.FENXIAO_SHUOMING_URL);
    }
}
