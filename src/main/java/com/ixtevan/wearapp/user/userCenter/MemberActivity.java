package com.ixtevan.wearapp.user.userCenter;

import com.ixtevan.wearapp.api.Constant;

/**
 * 成为创业者: the web host's member page in UserProtocolActivity's WebView.
 */
public class MemberActivity extends UserProtocolActivity {

    @Override
    protected void initData() {
        showPage("成为创业者", Constant.MEMBER_URL);
    }
}
