package com.ixtevan.wearapp.user.userCenter;

import android.widget.TextView;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;

/**
 * 更换手机号 when the current number can no longer receive SMS (AboutPhoneActivity's
 * original_can_not): the change is applied for with the new number, which gets the code, then
 * confirmed as on BindPhoneActivity.
 */
public class ChangePhoneActivity extends BindPhoneActivity {

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.toolbar_title)).setText("更换手机号");
    }

    @Override
    protected void sendCode(String phone) {
        WearApi.applyChangePhone(1, tokenId, phone, callBack);
    }
}
