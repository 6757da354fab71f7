/*
 * Lets the user start changing the bound phone number by one of two routes. The "phone" intent
 * extra and the stored token are read in initData. Tapping the original_can row sends an SMS code
 * request tagged with request type 1; callBack's onSuccess parses the JSON reply and, on
 * "success", shows an SmsCodeDialog whose listener opens BindPhoneActivity. Tapping
 * original_can_not opens ChangePhoneActivity instead, and the back arrow finishes the screen.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.SmsCodeDialog;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutPhoneActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tag01)
    TextView tag01;
    @BindView(R.id.original_can)
    RelativeLayout originalCan;
    @BindView(R.id.tag02)
    TextView tag02;
    @BindView(R.id.original_can_not)
    RelativeLayout originalCanNot;
    /**
     * Number passed by the caller as the "phone" extra; it is null if the extra is absent, and it
     * goes unchanged to both the SMS request and the dialog.
     */
    private String phone;
    private String tokenId;

    @Override
    protected void initListeners() {

    }

    /**
     * Sets the toolbar and loads phone and tokenId, which the SMS request and the dialog later
     * read from these fields.
     */
    @Override
    protected void initData() {
        toolbarTitle.setText("修改绑定手机号");
        ivLeft.setVisibility(View.VISIBLE);
        phone = getIntent().getStringExtra("phone");
        tokenId = StorageUtil.getTokenId(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_about_phone);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up each @BindView id in the activity's view tree and attaches onViewClicked to the
        // three @OnClick ids.
        ButterKnife.bind(this);

    }


    /**
     * Only onSuccess does any work, and only for request type 1, the tag passed with
     * getCommonSmsCode; onFinish and onFail leave the screen as it is.
     */
    private CallBack callBack = new CallBack() {

        @Override
        public void onSuccess(int requestType, Response<String> response) {
            if (requestType == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // getString throws JSONException when "result" is missing. The catch below logs
                    // it and shows a toast.
                    String result = jsonObject.getString("result");
                    String message = jsonObject.optString("message");
                    // Only "success" and "failed" are handled; any other result value falls
                    // through with no dialog and no toast.
                    if (result.equals("success")) {
                        // The dialog gets the same phone and tokenId. When its listener fires,
                        // BindPhoneActivity starts on top of this activity, which is not finished.
                        SmsCodeDialog smsCodeDialog = new SmsCodeDialog(AboutPhoneActivity.this, phone, tokenId, new SmsCodeDialog.PriorityListener() {
                            @Override
                            public void refreshPriorityUI() {
                                Intent intent = new Intent(AboutPhoneActivity.this, BindPhoneActivity.class);
                                startActivity(intent);
                            }
                        });
                        smsCodeDialog.onCreateView();
                        smsCodeDialog.setUiBeforShow();
                        smsCodeDialog.setCanceledOnTouchOutside(true);//外部点击取消

                        // Together with the outside-touch setting above, this lets either the back
                        // key or a tap outside dismiss the dialog.
                        smsCodeDialog.setCancelable(true);
                        smsCodeDialog.show();
                    } else if (result.equals("failed")) {
                        ToastManager.show(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastManager.show("获取验证码失败，请稍后重试");
                }
            }

        }

        @Override
        public void onFinish(int requestType) {

        }

        @Override
        public void onFail(int requestType, Response<String> response) {

        }
    };

    @OnClick({R.id.iv_left, R.id.original_can, R.id.original_can_not})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.original_can:
                // 验证码
                WearApi.getCommonSmsCode(1, phone, callBack);
                break;
            case R.id.original_can_not:
                // Opens ChangePhoneActivity with no extras, so the current phone is not passed
                // along.
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                startActivity(intent);
                break;
        }
    }
}
