/*
 * Manages the user's pay password through three kinds of request that share one callback, told
 * apart by request code. Code 1 checks whether a password exists, code 2 sends an SMS code, and
 * code 3 changes or resets the password. initData binds the fields and issues the check; if the
 * reply says none is set, SetPwdDialog is shown, and dismissing it finishes the screen. The forget
 * flag switches confirm from the change path (old password) to the reset path (phone and code).
 * Both the old and the new password are passed through md5_32 before they are sent.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.ams.common.util.Md5Util;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.SetPwdDialog;
import com.ixtevan.wearapp.utils.CheckUtil;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pay password. With none set yet, SetPwdDialog sets it and closes this screen with it.
 * Otherwise it is changed with the old one, or, after "forget", reset with an SMS code sent to the
 * phone.
 */
public class PayPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The forget click hides oldPwd and the forget button and shows the phone and code inputs; the
     * other fields are used as found in the layout.
     */
    private EditText oldPwd, etPhone, etCode, newPwd, rePwd;
    /**
     * This is false until forget is tapped and is never set back, so once chosen the screen stays
     * on the reset path.
     */
    private boolean forget;
    private String tokenId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay_password);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initData() {
        tokenId = StorageUtil.getTokenId(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("支付密码");
        oldPwd = (EditText) findViewById(R.id.old_pwd);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        newPwd = (EditText) findViewById(R.id.new_pwd);
        rePwd = (EditText) findViewById(R.id.re_pwd);
        // The field is prefilled with the stored phone number, which the user can still edit
        // before requesting a code.
        etPhone.setText(StorageUtil.getValue(this, "phoneNumber"));
        for (int id : new int[]{R.id.iv_left, R.id.get_code, R.id.forget, R.id.confirm}) {
            findViewById(id).setOnClickListener(this);
        }
        WearApi.checkSetPayPwd(1, tokenId, callBack);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.forget:
                // The switch is one-way, because the forget button hides itself below and cannot
                // be tapped again.
                forget = true;
                oldPwd.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                etPhone.setVisibility(View.VISIBLE);
                etCode.setVisibility(View.VISIBLE);
                findViewById(R.id.get_code).setVisibility(View.VISIBLE);
                break;
            case R.id.get_code:
                // The number is checked before any SMS request; a number that fails the check
                // sends nothing.
                if (!CheckUtil.isMobile(etPhone.getText().toString().trim())) {
                    ToastManager.show("请输入正确的手机号");
                    return;
                }
                WearApi.forgetCode(2, tokenId, etPhone.getText().toString().trim(), callBack);
                break;
            case R.id.confirm:
                String pwd = newPwd.getText().toString().trim();
                String repwd = rePwd.getText().toString().trim();
                // The checks run in order and stop at the first failure, so only one toast shows.
                // For example, with forget set and every field blank, only "请输入验证码" appears.
                if (!forget && "".equals(oldPwd.getText().toString().trim())) {
                    ToastManager.show("请输入原密码");
                } else if (forget && "".equals(etCode.getText().toString().trim())) {
                    ToastManager.show("请输入验证码");
                } else if ("".equals(pwd)) {
                    ToastManager.show("请输入密码");
                } else if ("".equals(repwd)) {
                    ToastManager.show("请再次输入密码");
                } else if (!CheckUtil.isNumberPassword(pwd) || !CheckUtil.isNumberPassword(repwd)) {
                    ToastManager.show("请输入6位数字密码");
                } else if (!pwd.equals(repwd)) {
                    ToastManager.show("两次输入密码不一致，请重输");
                } else if (forget) {
                    // On the reset path only the new password is hashed; the phone and the SMS
                    // code are sent as entered.
                    WearApi.forgetPayPwd(3, tokenId, etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                            Md5Util.getInstance().md5_32(pwd), callBack);
                } else {
                    WearApi.updatePwd(3, tokenId, Md5Util.getInstance().md5_32(oldPwd.getText().toString().trim()),
                            Md5Util.getInstance().md5_32(pwd), callBack);
                }
                break;
        }
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            try {
                JSONObject jo = new JSONObject(response.body());
                // Every reply must carry result; getString throws when it is absent, and the catch
                // only logs.
                boolean success = "success".equals(jo.getString("result"));
                if (requestCode == 1) {
                    // A data value of "0" in the check reply means no password is set; any other
                    // data, or a failed check, leaves the form as it is.
                    if (success && "0".equals(jo.getString("data"))) {
                        SetPwdDialog dialog = new SetPwdDialog(PayPasswordActivity.this);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        dialog.show();
                    }
                    // The check reply never shows a toast; this return keeps it out of the message
                    // handling below.
                    return;
                }
                // For codes 2 and 3 the server message is toasted whether or not the request
                // succeeded, but only a successful change or reset also closes the screen.
                ToastManager.show(jo.getString("message"));
                if (success && requestCode == 3) {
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
