package com.ixtevan.wearapp.user.userCenter;

import com.ixtevan.wearapp.api.Constant;

/**
 * 入驻申请: the web host's page in UserProtocolActivity's WebView.
 */
public class AdmissionDeclearActivity extends UserProtocolActivity {

    @Override
    protected void initData() {
        showPage("入驻申请", Constant.ADMISSION_STATEMENT_URL);
    }
}
