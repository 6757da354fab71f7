/*
 * Lets the user bind a new phone number. initData finds the views by id and makes the activity
 * their click listener. get_sms_code asks for a code for the typed number and starts a 60-second
 * countdown, and confirm sends the number and code with updateMobile. One callback handles both
 * requests by request code: it shows the server message each time, and only after a successful
 * update does it open MainActivity and finish. sendCode, tokenId and callBack are protected, so
 * ChangePhoneActivity can send the code through another request while keeping the confirm step.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.utils.CheckUtil;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定新手机号: opened by AboutPhoneActivity once the code sent to the current number is verified.
 * The new number gets its own code, and both go to updateMobile; then back to MainActivity.
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read in initData; needed by updateMobile and by a subclass's sendCode.
     */
    protected String tokenId;
    private EditText etPhone, etSmsCode;
    private TextView getSmsCode;
    /**
     * Holds the running countdown so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initData() {
        tokenId = StorageUtil.getTokenId(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("绑定新手机号");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etSmsCode = (EditText) findViewById(R.id.et_smsCode);
        getSmsCode = (TextView) findViewById(R.id.get_sms_code);
        for (int id : new int[]{R.id.iv_left, R.id.get_sms_code, R.id.confirm}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Sends the code to the new number (request code 1).
     */
    protected void sendCode(String phone) {
        WearApi.getBindSmsCode(1, phone, callBack);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, including the back arrow, because the code and confirm branches
        // both validate the same text.
        String phone = etPhone.getText().toString();
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.get_sms_code:
                // The code is sent and the countdown started only for a number that passes
                // CheckUtil.isMobile; otherwise only the toast appears.
                if (CheckUtil.isMobile(phone)) {
                    sendCode(phone);
                    // Ticks every second for 60 seconds and shows whole seconds left: with 42500
                    // ms remaining, 42500 / 1000 = 42 gives the text 42s.
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The button is made unclickable on each tick and clickable again in
                            // onFinish, so no new code can be requested while the countdown runs.
                            getSmsCode.setClickable(false);
                            getSmsCode.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            getSmsCode.setClickable(true);
                            getSmsCode.setText("重新获取");
                        }
                    }.start();
                } else {
                    ToastManager.show("您输入的手机号格式不正确");
                }
                break;
            case R.id.confirm:
                if (!CheckUtil.isMobile(phone)) {
                    ToastManager.show("您输入的手机号格式不正确");
                } else if (etSmsCode.length() == 0) {
                    ToastManager.show("请输入验证码");
                } else {
                    WearApi.updateMobile(2, tokenId, phone, etSmsCode.getText().toString(), callBack);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A countdown that outlived the activity would keep updating getSmsCode, so it is stopped
        // before the superclass teardown.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    protected CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                String result = jsonObject.getString("result");
                String message = jsonObject.getString("message");
                // The server message is shown for both requests, whatever the result.
                ToastManager.show(message);
                // Only a successful updateMobile (request 2) leaves the screen; MainActivity is
                // started before this activity finishes.
                if (requestCode == 2 && result.equals("success")) {
                    startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int requestCode, Response<String> response) {
        }

        @Override
        public void onFinish(int requestCode) {
        }
    };
}
