/*
 * Drives a login screen with two routes: phone number plus SMS code, and third-party authorization
 * through Alipay, WeChat or Weibo. Every request goes through WearApi with a numeric type tag and
 * the shared callBack. The callBack's onSuccess switches on that tag, parses the JSON reply,
 * stores any returned token, and then either finishes or opens a follow-up screen. The third-party
 * routes first fill the shared fields my_openid, authCode, name, iconurl and sex, then ask the
 * server whether the account is new, and the answer decides between the phone-binding screen and a
 * direct login. mHandler brings results back to the main thread, both from the Alipay worker
 * thread and for the message code passed to SmsObserver.
 */
package com.ixtevan.wearapp.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixtevan.wearapp.AuthResult;
import com.ixtevan.wearapp.PayResult;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.observer.SmsObserver;
import com.ixtevan.wearapp.push.PushUtil;
import com.ixtevan.wearapp.user.userCenter.BindActivity;
import com.ixtevan.wearapp.user.userCenter.UserProtocolActivity;
import com.ixtevan.wearapp.utils.CheckUtil;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields marked BindView are set by LoginActivity_ViewBinding, so they hold views only between
 * binding and unbind.
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.icon_yanzhengma)
    ImageView iconYanzhengma;
    @BindView(R.id.et_smsCode)
    EditText etSmsCode;
    @BindView(R.id.get_sms_code)
    TextView getSmsCode;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.aliPay)
    ImageView aliPay;
    @BindView(R.id.weibo)
    ImageView weibo;//微信，支付宝，微博登录
    @BindView(R.id.user_agreement)
    TextView userAgreement;
    /**
     * The agreement checkbox listener sets this to 1 or 0, and login goes ahead only while it is
     * nonzero. It starts at 1, so login is allowed before the box is ever toggled.
     */
    private int status = 1;
    /**
     * These are the what codes that mHandler switches on; authV2 sends SDK_AUTH_FLAG.
     * MSG_RECEIVED_CODE (3) must stay different from both, or SMS codes would fall into a payment
     * or authorization branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Authorization string for the Alipay SDK, filled by the type-3 reply requested in initData.
     * While it is null or empty, the Alipay button does nothing.
     */
    private String authinfo;
    private String alipayOpenId = "";
    private String uid;
    private SmsObserver smsObserver;
    /**
     * These hold identity and profile values from whichever third-party flow ran last, and the
     * type-5 reply reads them. They must therefore be set before thirdLoginIfIsFirst is called.
     * The Alipay flow sets only authCode and my_openid, so name, iconurl and sex keep their
     * earlier values, which start empty.
     */
    private String authCode = "";
    private String my_openid = "";
    private String sex = "";
    private String iconurl = "";
    private String name = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(LoginActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LoginActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "handleMessage: " + authResult.getAlipayOpenId());
                        // The Alipay open ID becomes my_openid, the key sent to the server and
                        // later passed to BindActivity. authCode is kept so the bind or
                        // direct-login request can include it.
                        alipayOpenId = authResult.getAlipayOpenId();
                        my_openid = alipayOpenId;
                        authCode = authResult.getAuthCode();
                        WearApi.thirdLoginIfIsFirst(5, my_openid, callBack);//第三方登陆是否第一次
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case MSG_RECEIVED_CODE:
                    // A message with what 3 carries a String in obj, which is written straight
                    // into the code field so the user need not type it.
                    etSmsCode.setFocusable(true);
                    String verfyCode = (String) msg.obj;
                    etSmsCode.setText(verfyCode);
                    break;
                default:
                    break;
            }
        }

        ;
    };
    private MyCountDownTimer myCountDownTimer;
    public static final int MSG_RECEIVED_CODE = 3;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // This listener is the only place status changes, because the click case for the same
        // checkbox does nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                status = isChecked ? 1 : 0;
            }
        });
        // Requests the Alipay authorization string up front as type 3. The Alipay button stays
        // inert until that reply has set authinfo.
        WearApi.authinfo(3,callBack);
        smsObserver = new SmsObserver(this, mHandler, MSG_RECEIVED_CODE);
        // Passing true also delivers changes under the inbox URI to the observer. onDestroy
        // unregisters it, matching this registration.
        getContentResolver().registerContentObserver(SmsObserver.SMS_INBOX, true, smsObserver);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**第三方授权结果交给友盟处理*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code has been requested. Cancelling it stops onTick and
        // onFinish from touching views of a destroyed activity.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        getContentResolver().unregisterContentObserver(smsObserver);
    }

    /**
     * 支付宝授权
     */
    private void authV2() {
        // The SDK call waits for the user, so it runs on a new thread. Its result Map goes to
        // mHandler as SDK_AUTH_FLAG and is handled on the main thread.
        final Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authinfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 第三方授权（微信，微博）
     */
    private void authorization(SHARE_MEDIA share_media) {
        // Asks the share SDK to authorize as part of getPlatformInfo. The result reaches
        // onComplete only if onActivityResult above passes activity results on to UMShareAPI.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(LoginActivity.this).setShareConfig(config);
        UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {//授权开始的回调
                Log.d(TAG, "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
                Log.d(TAG, "onComplete: 授权完成");
                uid = data.get("uid");
                String open_id = data.get("openid");
                String unionid = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                name = data.get("name");
                String gender = data.get("gender");
                iconurl = data.get("iconurl");
                // WeChat is identified by openid and Weibo by uid. For any other platform,
                // my_openid keeps its previous value.
                if (SHARE_MEDIA.WEIXIN == platform) {
                    my_openid = open_id;
                } else if (SHARE_MEDIA.SINA == platform) {
                    my_openid = uid;
                }
                // Maps the gender text to a code: "男" gives "1", "女" gives "2", and anything else,
                // null included, gives "0".
                sex = "男".equals(gender) ? "1" : ("女".equals(gender) ? "2" : "0");
                Log.e(TAG, "open_id=" + open_id + "name=" + name + ",sex=" + sex + ",iconurl=" + iconurl);
                WearApi.thirdLoginIfIsFirst(5, my_openid, callBack);//第三方登陆是否第一次
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.d(TAG, "onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                Log.d(TAG, "onCancel 授权取消");
            }
        });
    }

    @OnClick({R.id.get_sms_code, R.id.login, R.id.checkBox, R.id.weixin, R.id.aliPay, R.id.weibo, R.id.user_agreement})
    public void onViewClicked(View view) {
        // Both fields are read on every click, even for buttons that do not use them.
        String phone = etPhone.getText().toString();
        String smscode = etSmsCode.getText().toString();
        switch (view.getId()) {
            case R.id.get_sms_code:   //获取验证码
                if (CheckUtil.isMobile(phone)) {
                    WearApi.getSmsCode(1, phone, callBack);
                    // The 60 s countdown starts as soon as the request is sent, whether or not it
                    // succeeds, and keeps the button unclickable until onFinish.
                    myCountDownTimer = new MyCountDownTimer(60000, 1000);
                    myCountDownTimer.start();
                } else {
                    ToastManager.show("您输入的手机号格式不正确");
                }
                break;
            case R.id.login:   //登陆
                // The checks run in order and stop at the first failure: phone format, empty
                // phone, empty code, then the agreement status.
                if (!CheckUtil.isMobile(phone)) {
                    ToastManager.show("手机号输入不对");
                } else if ("".equals(phone)) {
                    ToastManager.show("手机号不能为空");
                } else if ("".equals(smscode)) {
                    ToastManager.show("验证码不能为空");
                } else {
                    if (status != 0) {
                        // Login uses type 2, so its reply is handled in case 2 of callBack.
                        WearApi.login(2, this, phone, smscode, callBack);
                    } else {
                        ToastManager.show("请先同意用户选项");
                    }
                }
                break;
            case R.id.checkBox:   //如同意用户协议
                break;
            case R.id.weixin:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.aliPay:
                // Ignored until the type-3 reply has set a non-empty authinfo.
                if (!TextUtils.isEmpty(authinfo)) {
                    authV2();
                }
                break;
            case R.id.weibo:
                authorization(SHARE_MEDIA.SINA);
                break;
            case R.id.user_agreement:
                startActivity(new Intent(LoginActivity.this, UserProtocolActivity.class));
                break;
            default:
                break;

        }
    }

    //计时器
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * Counts down in steps of countDownInterval. While it runs, it keeps the code button
         * unclickable and detaches the phone watcher, so typing cannot re-enable the button.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button and re-attaches the watcher. From then on, the watcher alone
            // controls clickability, based on phone length.
            getSmsCode.setText("重新获取");
            etPhone.addTextChangedListener(phoneTextWatcher);
            getSmsCode.setClickable(true);
        }

        @Override
        public void onTick(long millisSinceTick) {
            //时间计数的时候不再监听号码
            etPhone.removeTextChangedListener(phoneTextWatcher);
            //倒计时时 点击不可用
            getSmsCode.setClickable(false);
            // The value passed in is the time remaining, and integer division truncates it; for
            // example, 45800 ms shows "45s".
            getSmsCode.setText("重新获取" + millisSinceTick / 1000 + "s");
        }
    }

    //验证手机号
    TextWatcher phoneTextWatcher = new TextWatcher() {
        // Holds the latest text from onTextChanged so afterTextChanged can measure it.
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @SuppressLint("CheckResult")
        @Override
        public void afterTextChanged(Editable s) {
            // Exactly 11 characters enables the button and makes it clickable. Any other length
            // only makes it unclickable, so deleting one digit from 11 locks it again.
            if (temp.length() == 11) {
                getSmsCode.setEnabled(true);
                getSmsCode.setClickable(true);
            } else {
                getSmsCode.setClickable(false);
            }
        }
    };

    /**
     * Every WearApi request here shares this callback, and type echoes the tag sent with the
     * request. Each case parses the body as JSON with result, data and message keys. A missing key
     * throws JSONException, which is only printed, so no toast appears.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int type, Response<String> response) {
            JSONObject jsonObject;
            String result, message, data;
            switch (type) {
                case 2:   //登陆
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        data = jsonObject.getString("data");
                        message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            // The data field is the session token, and it is stored before either
                            // branch. Message "1" opens the profile-completion screen without
                            // finishing this one.
                            StorageUtil.setKeyValue(LoginActivity.this, "token", data);
                            if ("1".equals(message)) { //未完善信息
                                Intent intent = new Intent(LoginActivity.this, DataImproveActivity.class);
                                startActivity(intent);
                            } else {   //完善信息后登录
                                PushUtil.initCloudService(LoginActivity.this);//初始化推送
                                finish();
                            }
                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:   //验证码获取
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        data = jsonObject.getString("data");
                        if ("success".equals(result)) {
                            ToastManager.show("发送验证码成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:   //获取支付宝authinfo字段
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        data = jsonObject.getString("data");
                        message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            // A JSON null in data leaves authinfo empty, so the Alipay button
                            // stays inert.
                            if (jsonObject.isNull("data")) {
                                authinfo = "";
                            } else {
                                authinfo = data;
                            }
                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:  //第三方登陆是否第一次
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            // Here data is an integer. A value of 0 sends the collected identity
                            // and profile to BindActivity, while any other value logs in directly
                            // through thirdLoginBindPhone.
                            int type_if_is_first = jsonObject.getInt("data");
                            switch (type_if_is_first) {
                                case 0:   //第一次：跳转绑定手机界面
                                    Intent intent = new Intent(LoginActivity.this, BindActivity.class);
                                    intent.putExtra("openId", my_openid);
                                    intent.putExtra("authCode", authCode);
                                    intent.putExtra("nickname", name);
                                    intent.putExtra("picture", iconurl);
                                    intent.putExtra("sex", sex);
                                    startActivity(intent);
                                    break;
                                default:    //不是第一次：直接登录
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("authCode", authCode);
                                    map.put("code", "");
                                    map.put("mobile", "");
                                    map.put("nickname", name);
                                    map.put("openId", my_openid);
                                    map.put("picture", iconurl);
                                    map.put("sex", sex);
                                    // The map holds the same values given to BindActivity, plus
                                    // empty code and mobile. Its reply arrives as type 6.
                                    JSONObject json = new JSONObject(map);
                                    WearApi.thirdLoginBindPhone(6, json, callBack);  //第三方登录绑定手机
                                    break;
                            }
                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:   //第三方登录绑定手机
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        message = jsonObject.getString("message");
                        if ("success".equals(result)) {
                            // Stores the returned token, binds the push account, then closes the
                            // screen, which completes a third-party login.
                            String token = jsonObject.getString("data");
                            StorageUtil.setKeyValue(LoginActivity.this, "token", token);
                            PushUtil.bindAccount(LoginActivity.this);//绑定用户账户
                            finish();
                        } else if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        jsonObject = new JSONObject(response.body());
                        result = jsonObject.getString("result");
                        data = jsonObject.getString("data");
                        message = jsonObject.getString("message");
                        // Type 4 only reports failures; a success reply does nothing here.
                        if ("failed".equals(result)) {
                            ToastManager.show(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFail(int type, Response<String> response) {

        }

        @Override
        public void onFinish(int type) {

        }
    };

}
