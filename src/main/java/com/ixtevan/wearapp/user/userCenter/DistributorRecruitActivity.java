package com.ixtevan.wearapp.user.userCenter;

import com.ixtevan.wearapp.api.Constant;

/**
 * 线上招募: the web host's page in UserProtocolActivity's WebView.
 */
public class DistributorRecruitActivity extends UserProtocolActivity {

    @Override
    protected void initData() {
        showPage("线上招募", Constant.DISTRIBUTION_RECRUITMENT_URL);
    }
}
