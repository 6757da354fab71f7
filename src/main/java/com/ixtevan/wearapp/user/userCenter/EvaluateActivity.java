package com.ixtevan.wearapp.user.userCenter;

import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.utils.StorageUtil;

/**
 * 我的评价 (MeFragment's ll_evaluate): the web host's page of the user's evaluations.
 */
public class EvaluateActivity extends OrderEvaluateActivity {

    @Override
    protected void initData() {
        showPage("我的评价", Constant.MY_EVALUATE_URL + "?token=" + StorageUtil.getTokenId(this));
    }
}
