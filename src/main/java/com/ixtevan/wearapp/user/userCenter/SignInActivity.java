package com.ixtevan.wearapp.user.userCenter;

import com.ixtevan.wearapp.api.Constant;

/**
 * 签到: the web host's sign-in page in UserProtocolActivity's WebView.
 */
public class SignInActivity extends UserProtocolActivity {

    @Override
    protected void initData() {
        showPage("签到", Constant.SIGN_URL);
    }
}
