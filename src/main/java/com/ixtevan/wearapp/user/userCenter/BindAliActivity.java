/*
 * Binds an Alipay account to the user in three requests that share one callBack, told apart by
 * request code 1, 2 or 3. On start it fetches an auth info string; a tap on to_bind passes that
 * string to the Alipay SDK's AuthTask on a worker thread, and the SDK result comes back through
 * mHandler. A successful auth code is exchanged by accessToken, and that response's data is then
 * submitted with bindAlipay. The steps depend on each other: authinfo must be loaded before
 * to_bind does anything, and authCode must be set before request 2 returns.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.AuthResult;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 【绑定支付宝】页面：支付宝授权，换取支付宝账号后绑定为提现账号
 */
public class BindAliActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    /**
     * Message code marking a result from AuthTask; mHandler ignores every other code.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private String tokenId;
    /**
     * Signed auth string from request 1. It stays null until that request succeeds, and to_bind
     * does nothing while it is empty.
     */
    private String authinfo;
    /**
     * Set by mHandler on a successful auth and read again when request 2 succeeds, so it must keep
     * its value across the accessToken round trip.
     */
    private String authCode;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_AUTH_FLAG) {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    authCode = authResult.getAuthCode();
                    // Request 2 exchanges the auth code; its success branch in callBack starts the
                    // binding.
                    WearApi.accessToken(2, authCode, callBack);
                } else {
                    Toast.makeText(BindAliActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bind_ali);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("绑定支付宝");
        tokenId = StorageUtil.getTokenId(this);
        WearApi.authinfo(1, callBack);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.to_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.to_bind:
                if (!TextUtils.isEmpty(authinfo)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // authV2 waits until the user has finished the Alipay authorisation,
                            // which is why it runs on its own thread rather than in the click
                            // handler.
                            Map<String, String> result = new AuthTask(BindAliActivity.this).authV2(authinfo, true);
                            // The result map travels as msg.obj and is cast back to Map<String,
                            // String> in handleMessage.
                            Message msg = new Message();
                            msg.what = SDK_AUTH_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * 1 授权信息，2 支付宝账号，3 绑定
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                String result = jsonObject.getString("result");
                String message = jsonObject.getString("message");
                // Request 3 always shows the server message, whether it succeeded or not, and
                // closes the page only on success.
                if (what == 3) {
                    ToastManager.show(message);
                    if (result.equals("success")) {
                        finish();
                    }
                } else if (!result.equals("success")) {
                    ToastManager.show(message);
                } else if (what == 1) {
                    authinfo = jsonObject.optString("data");
                } else {
                    // Request 2 succeeded: its data is passed on to bindAlipay as request 3,
                    // together with the token id and the authCode saved by mHandler.
                    WearApi.bindAlipay(3, tokenId, authCode, jsonObject.optString("data"), callBack);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    };
}
