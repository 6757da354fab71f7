/*
 * Binds a phone number to a third-party login. initData reads the third-party identity fields from
 * the launching Intent. The user requests an SMS code for the entered number, then sends phone,
 * code and the identity fields together. On success the returned token is stored and MainActivity
 * is started. Both requests share one callback, told apart by requestType 1 (SMS) and 2 (bind). A
 * 60-second CountDownTimer locks the SMS button during the countdown and detaches
 * phoneTextWatcher, which otherwise enables the button only at 11 characters.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.utils.CheckUtil;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_smsCode)
    EditText etSmsCode;
    @BindView(R.id.get_sms_code)
    TextView getSmsCode;
    @BindView(R.id.quick_bind)
    TextView quickBind;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Replaced by a new timer on each successful code request, and cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * The SMS button's original drawable, saved so it can be restored when a countdown ends or the
     * number reaches 11 characters.
     */
    private Drawable smsCodeBackground;

    private String input_phone;
    private String input_smsCode;
    private String openId;
    private String authCode;
    private String nickname;
    private String picture;
    private String sex;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ivLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("绑定手机号");
        smsCodeBackground = getSmsCode.getBackground();
        // getStringExtra returns null for any extra the caller did not supply. These values go
        // into the bind request body unchanged.
        openId = this.getIntent().getStringExtra("openId");
        authCode = this.getIntent().getStringExtra("authCode");
        nickname = this.getIntent().getStringExtra("nickname");
        picture = this.getIntent().getStringExtra("picture");
        sex = this.getIntent().getStringExtra("sex");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bind);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button and reattaches phoneTextWatcher, so from here on, edits to the
            // number can enable or disable the button again.
            getSmsCode.setText("重新获取");
            etPhone.addTextChangedListener(phoneTextWatcher);
            getSmsCode.setBackgroundDrawable(smsCodeBackground);
            getSmsCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs on every tick, so a text edit cannot re-enable the button during the countdown.
            // The label shows whole seconds: 59999 ms left shows "59s".
            etPhone.removeTextChangedListener(phoneTextWatcher);
            getSmsCode.setBackgroundResource(R.drawable.register_login_button_yanzhengma_shape_nophone);
            getSmsCode.setClickable(false);
            getSmsCode.setText(millisUntilFinished / 1000 + "s");
        }
    }


    @OnClick({R.id.iv_left, R.id.get_sms_code, R.id.quick_bind, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.get_sms_code:
                input_phone = etPhone.getText().toString();
                // An empty number is checked before the format check, so each case gets its own
                // toast.
                if (input_phone.equals("")) {
                    ToastManager.show("请输入手机号");
                } else {
                    if (CheckUtil.isMobile(input_phone)) {
                        WearApi.getBindSmsCode(1, input_phone, callBack);
                        // The countdown starts as soon as the request is sent, whatever the server
                        // later answers: 60000 ms with a tick every 1000 ms.
                        myCountDownTimer = new MyCountDownTimer(1000 * 60, 1000);
                        myCountDownTimer.start();
                    } else {
                        ToastManager.show("您输入的手机号格式不正确");
                    }
                }
                break;
            case R.id.quick_bind:
                input_phone = etPhone.getText().toString();
                input_smsCode = etSmsCode.getText().toString();
                if (input_phone.equals("")) {
                    ToastManager.show("请输入手机号");
                } else if (input_smsCode.equals("")) {
                    ToastManager.show("请输入验证码");
                } else {
                    if (CheckUtil.isMobile(input_phone)) {
                        // The map keys are the field names of the bind request body, sent as one
                        // JSON object with request type 2.
                        Map<String, Object> map = new HashMap<>();
                        map.put("authCode", authCode);
                        map.put("code", input_smsCode);
                        map.put("mobile", input_phone);
                        map.put("nickname", nickname);
                        map.put("openId", openId);
                        map.put("picture", picture);
                        map.put("sex", sex);
                        WearApi.thirdLoginBindPhone(2, new JSONObject(map), callBack);
                    } else {
                        ToastManager.show("您输入的手机号格式不正确");
                    }
                }
                break;
            case R.id.tv_agreement:
                break;
        }
    }

    //获取验证码与绑定手机号回调
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestType, Response<String> response) {
            switch (requestType) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            message = "验证码已发送";
                            ToastManager.show(message);
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show(message);
                            // On success the "data" field holds the token string. It is stored
                            // under the "token" key before MainActivity is started.
                            String token = jsonObject.getString("data");
                            StorageUtil.setKeyValue(BindActivity.this, "token", token);
                            startActivity(new Intent(BindActivity.this, MainActivity.class));
                        } else if (result.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFail(int requestType, Response<String> response) {

        }

        @Override
        public void onFinish(int requestType) {

        }
    };

    /**
     * Not attached when the activity starts. It is added in MyCountDownTimer.onFinish and removed
     * on each onTick.
     */
    TextWatcher phoneTextWatcher = new TextWatcher() {

        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // onTextChanged always runs before afterTextChanged, so temp holds the current text
            // when it is checked below.
            temp = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Exactly 11 characters makes the button clickable with its original background. Any
            // other length swaps in the locked background and makes it unclickable.
            if (temp.length() == 11) {
                getSmsCode.setEnabled(true);
                getSmsCode.setBackgroundDrawable(smsCodeBackground);
                getSmsCode.setClickable(true);
            } else {
                getSmsCode.setBackgroundResource(R.drawable.register_login_button_yanzhengma_shape_nophone);
                getSmsCode.setClickable(false);
            }
        }
    };
}
