package com.ixtevan.wearapp.user.userCenter;

import com.ixtevan.wearapp.api.Constant;

/**
 * 免责声明: the web host's page in UserProtocolActivity's WebView.
 */
public class DisclaimerActivity extends UserProtocolActivity {

    @Override
    protected void initData() {
        showPage("免责声明", Constant.DISCLAIMER_URL);
    }
}
