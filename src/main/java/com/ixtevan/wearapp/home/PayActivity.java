/*
 * Shows the payment screen for one order and lets the user pay it by Alipay, weixin or wallet.
 * initData reads the order details and the creation time from the launching Intent, then starts a
 * countdown that closes the screen 30 minutes after that time. onViewClicked stores the chosen
 * method in payWay and updates the price shown. The pay button then asks the server for payment
 * data, or for the wallet opens a password fragment whose input comes back through onInputFinish.
 * Every server reply arrives in the shared callBack and is routed by the request code given to
 * WearApi: 1 payment data, 2 wallet payment, 3 password check, 4 wallet balance.
 */
package com.ixtevan.wearapp.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.ams.common.util.Md5Util;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.PayResult;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.RemindPwdDialog;
import com.ixtevan.wearapp.user.userCenter.OrderActivity;
import com.ixtevan.wearapp.user.userCenter.fragment.PayFragment;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.weixin.WXPay;
import com.ixtevan.wearapp.widget.PayPwdView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayPwdView.InputCallBack so that the password fragment opened for wallet payment can
 * return the entered password to onInputFinish.
 */
public class PayActivity extends BaseActivity implements PayPwdView.InputCallBack {
    @BindView(R.id.btn_ali)
    ImageView btnAli;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_wallet)
    ImageView btnWallet;
    @BindView(R.id.tv_original_money)
    TextView tvOriginalMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.quickPay)
    TextView quickPay;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.rl_weixin_pay)
    RelativeLayout rlWeixinPay;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.tv_wallet_pay)
    TextView tvWalletPay;
    @BindView(R.id.rl_wallet_pay)
    RelativeLayout rlWalletPay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.yuebuzu)
    TextView yuebuzu;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    /**
     * 0 selects Alipay (the default, matching the checked icon set in initData), 1 weixin and 2
     * wallet; the pay button and callBack case 1 both branch on it.
     */
    private int payWay = 0;
    /**
     * Millisecond timestamp taken from the Intent; 0, which is also the value when the extra is
     * absent, makes the timer run the full 30 minutes.
     */
    private long reTime;
    private String tvShopName;
    /**
     * Filled by callBack case 4 and compared with totalGoodsMoney to enable or disable the wallet
     * row.
     */
    private double accountBalance;
    private CountDownTimer countDownTimer;

    /**
     * Formats a time in milliseconds as zero-padded minutes and seconds; for example, 125400 ms
     * rounds to 125 s, giving 2 minutes and 5 seconds, so the result is "02:05".
     */
    public static String timeParse(long time) {
        String ms = "";
        // Math.round(float) returns an int, so the division by 60 is integer division, and the
        // fraction of a second is rounded off before the split, so 59600 ms gives "01:00".
        long minute = Math.round(time / 1000f) / 60;
        float second = Math.round(time / 1000f) % 60;
        long roundSecond = Math.round(second);

        // Only a minute value below 10 is padded, and minutes are never turned into hours, so
        // 3600000 ms prints as "60:00".
        if (minute < 10) {
            ms += "";
            ms += 0;
        }
        ms += minute;
        ms += ":";
        if (roundSecond < 10) {
            ms += 0;
        }
        ms += roundSecond;

        return ms;
    }

    /**
     * Tags the message the Alipay thread posts to mHandler so handleMessage can tell it apart from
     * any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private String totalGoodsMoney;
    private String orderNumber;
    private String memberPrice;
    private String member;
    /**
     * Read from storage in initData and sent with every WearApi request on this screen.
     */
    private String tokenId;
    private PayFragment fragment;
    /**
     * Stays null until the password check (code 3) succeeds; the wallet branch of the pay button
     * acts only when this is "0" or "1".
     */
    private String ifSetPwd;
    /**
     * 支付宝
     */

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The Handler was created while the activity was being constructed on the main thread, so
        // this runs on the UI thread; this is why the Alipay thread posts its result here instead
        // of showing toasts or starting activities itself.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    try {
                        // A JSON error while parsing the response is only printed, and the
                        // resultStatus check below still runs.
                        JSONObject jsonObject = new JSONObject(resultInfo);
                        String alipayTradeAppPayResponse = jsonObject.getString("alipay_trade_app_pay_response");
                        new JSONObject(alipayTradeAppPayResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // OrderActivity is opened and this screen is finished, so going back from
                        // the order list skips the paid order.
                        Intent intent = new Intent(PayActivity.this, OrderActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    break;

                }

                // Any other message kind is ignored.
                default:
                    break;
            }
        }
    };

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Missing String extras come back as null, and a null total would show as the text "null"
        // in the fields set below.
        orderNumber = getIntent().getStringExtra("orderNumber");
        totalGoodsMoney = getIntent().getStringExtra("totalGoodsMoney");
        tvShopName = getIntent().getStringExtra("shopName");
        memberPrice = getIntent().getStringExtra("memberPrice");
        member = getIntent().getStringExtra("member");
        reTime = getIntent().getLongExtra("reTime", 0);
        tokenId = StorageUtil.getTokenId(this);
        ivLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("支付订单");
        // Alipay starts checked because payWay starts at 0; all three icons are set so exactly one
        // shows as checked.
        btnAli.setImageResource(R.mipmap.icon_checked);
        btnWeixin.setImageResource(R.mipmap.icon_normal);
        btnWallet.setImageResource(R.mipmap.icon_normal);
        shopName.setText(tvShopName);
        tvMoney.setText(totalGoodsMoney + "");
        quickPay.setText("立即支付   ￥" + totalGoodsMoney);

        // With reTime 0 the timer runs for the full 30 minutes and ticks each second.
        if (reTime == 0) {
            countDownTimer = new MyCountDownTimer(30 * 60 * 1000, 1000).start();
        } else {
            long l = System.currentTimeMillis();
            // Example: an order created 10 minutes ago gets a 20-minute timer; at 30 minutes or
            // more a toast is shown and the screen closes without a timer.
            if ((l - reTime) < (30 * 60 * 1000)) {
                countDownTimer = new MyCountDownTimer(30 * 60 * 1000 - (l - reTime), 1000).start();
            } else {
                ToastManager.show("订单已失效");
                finish();
            }
        }
    }

    /**
     * Counts down the payment window, updating tvPayTime each interval and closing the screen when
     * time runs out.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs on every tick, so tvPayTime stays unclickable while the countdown runs.
            tvPayTime.setClickable(false);
            tvPayTime.setText("剩余支付时间" + timeParse(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // When the window expires the screen closes with no toast; onDestroy cancels the timer
            // if the screen closes earlier.
            finish();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Butter Knife looks up the @BindView fields in the content view, so this must come after
        // super.onCreate; initData reads those fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left,  R.id.rl_ali_pay , R.id.rl_weixin_pay, R.id.quickPay, R.id.rl_wallet_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wallet_pay:
                btnAli.setImageResource(R.mipmap.icon_normal);
                btnWeixin.setImageResource(R.mipmap.icon_normal);
                btnWallet.setImageResource(R.mipmap.icon_checked);
                payWay = 2;
                // When member is "0", the wallet price becomes memberPrice and the regular total
                // is shown struck through beside it; when member is "1", the regular total stays.
                if ("0".equals(member)) {
                    tvMoney.setText(memberPrice + "");
                    tvOriginalMoney.setVisibility(View.VISIBLE);
                    tvOriginalMoney.getPaint().setFlags(tvOriginalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线效果
                    tvOriginalMoney.setText(totalGoodsMoney + "");
                    quickPay.setText("立即支付   ￥" + memberPrice);

                } else if ("1".equals(member)) {
                    tvOriginalMoney.setVisibility(View.VISIBLE);
                    tvMoney.setText(totalGoodsMoney + "");
                    quickPay.setText("立即支付   ￥" + totalGoodsMoney);

                } else {
                    // For any other member value, payWay is already 2 and the wallet icon is
                    // checked, but the price labels keep their previous values.
                    return;
                }
                break;
            case R.id.rl_weixin_pay:
                btnAli.setImageResource(R.mipmap.icon_normal);
                btnWeixin.setImageResource(R.mipmap.icon_checked);
                btnWallet.setImageResource(R.mipmap.icon_normal);
                payWay = 1;
                tvMoney.setText(totalGoodsMoney + "");
                quickPay.setText("立即支付   ￥" + totalGoodsMoney);
                break;
            case R.id.rl_ali_pay:
                btnAli.setImageResource(R.mipmap.icon_checked);
                btnWeixin.setImageResource(R.mipmap.icon_normal);
                btnWallet.setImageResource(R.mipmap.icon_normal);
                payWay = 0;
                tvMoney.setText(totalGoodsMoney + "");
                quickPay.setText("立即支付   ￥" + totalGoodsMoney);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.quickPay:
                if (payWay == 0) {
                    // The reply comes back in callBack case 1, which reads payWay again when the
                    // reply arrives in order to pick Alipay or weixin handling.
                    WearApi.getPayInfo(1, tokenId, "alipay", orderNumber, callBack);

                } else if (payWay == 1) {
                    WearApi.getPayInfo(1, tokenId, "weixin", orderNumber, callBack);

                } else if (payWay==2){
                    // If ifSetPwd is "0", a dialog asks the user to set a payment password and
                    // payment stops there; if it is "1", the password fragment opens; any other
                    // value, including null before code 3 has replied, does nothing.
                    if ("0".equals(ifSetPwd)){
                        //跳转到提示设置支付密码的弹窗
                        RemindPwdDialog dialog = new RemindPwdDialog(this);
                        dialog.onCreateView();
                        dialog.setUiBeforShow();
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        return;
                    }
                    if ("1".equals(ifSetPwd)){
                        Bundle bundle = new Bundle();
                        // The amount shown in the fragment follows the same member rule as the
                        // wallet row: memberPrice when member is "0", the regular total otherwise.
                        if ("0".equals(member)) {
                            bundle.putString("extra_content", memberPrice + "元");
                        } else {
                            bundle.putString("extra_content", totalGoodsMoney + "元");

                        }
                        fragment = new PayFragment();
                        fragment.setArguments(bundle);
                        // Passes this activity as the fragment's callback, so the entered password
                        // reaches onInputFinish, which sends the wallet payment request.
                        fragment.setPaySuccessCallBack(this);
                        fragment.show(getSupportFragmentManager(), "Pay");
                    }

                }

                break;
        }
    }

    /**
     * Starts a weixin payment with the data object the server returned. Success opens
     * OrderActivity and finishes this screen. Error codes 1, 2 and 3 each show their own toast,
     * and any other error code shows nothing.
     */
    private void doWXPay(JSONObject dataJsonObj) {

        WXPay.init(this, "YOUR_WX_APP_ID");
        // The WXPay instance is set up by the init call just above, so init must come first.
        WXPay.getInstance().doPay(dataJsonObj, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(PayActivity.this, OrderActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int error_code) {
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;

                }
            }

            @Override
            public void onCancel() {

                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * One listener serves all four request codes. onFinish and onFail are empty, so a failed
     * request leaves the screen as it was.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onFinish(int what) {

        }

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonObject = null;

            switch (what) {
                case 1:
                    //支付
                    try {
                        jsonObject = new JSONObject(response.body());
                        // Only a "success" result is acted on; any other result, or a payWay of 2,
                        // ends here silently.
                        if (jsonObject.getString("result").equals("success")) {
                            if (payWay == 0) {

                                final String orderInfo = jsonObject.getString("data");
                                // PayTask.pay blocks until the Alipay flow ends, so it runs on its
                                // own thread, and the result is handed back to the UI thread
                                // through mHandler.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(PayActivity.this);
                                        // 调用支付接口，获取支付结果
                                        String result = alipay.pay(orderInfo, true);

                                        Log.i("msp", result);
                                        Log.i("msp", orderInfo);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (payWay == 1) {

                                // For weixin, "data" is a JSON object that is passed whole to
                                // doWXPay, while Alipay receives "data" as an order string.
                                JSONObject data = jsonObject.getJSONObject("data");
                                doWXPay(data);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Reply to the wallet payment sent by onInputFinish; the server's message is shown
                // as a toast on both success and "failed".
                case 2:
                    try {
                        jsonObject = new JSONObject(response.body());
                        String result1 = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result1.equals("success")) {
                            ToastManager.show(message);
                            // fragment was set when the password fragment was shown, which comes
                            // before any wallet payment request can be sent.
                            fragment.dismiss();
                            Intent intent = new Intent(PayActivity.this, OrderActivity.class);
                            startActivity(intent);
                            finish();

                        } else if (result1.equals("failed")) {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Stores the password-set flag that the wallet branch of the pay button checks.
                case 3:
                    try {
                        jsonObject = new JSONObject(response.body());
                        String result2 = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result2.equals("success")) {
                            ifSetPwd = jsonObject.getString("data");
                        } else if (result2.equals("failed")) {
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Example: a balance of 20.5 against a total of "35.00" disables the wallet row,
                // hides its check icon and shows the shortage label greyed out; the balance is
                // always compared with totalGoodsMoney.
                case 4:

                    try {
                        jsonObject = new JSONObject(response.body());
                        String result3 = jsonObject.getString("result");
                        String message = jsonObject.getString("message");
                        if (result3.equals("success")) {
                            accountBalance = jsonObject.optDouble("data");
                            tvWalletPay.setText("钱包支付(余额:" + accountBalance + ")");
                            if (accountBalance < Double.parseDouble(totalGoodsMoney)) {
                                rlWalletPay.setClickable(false);
                                btnWallet.setVisibility(View.GONE);
                                yuebuzu.setVisibility(View.VISIBLE);
                                ivWallet.setImageResource(R.mipmap.balance2);
                                yuebuzu.setTextColor(getResources().getColor(R.color.qianhui3));
                                tvWalletPay.setTextColor(getResources().getColor(R.color.qianhui3));
                            } else {
                                // The enabled state is restored here, so a top-up made while the
                                // screen was hidden is shown again on the next onResume.
                                rlWalletPay.setClickable(true);
                                btnWallet.setVisibility(View.VISIBLE);
                                ivWallet.setImageResource(R.mipmap.balance);
                                yuebuzu.setVisibility(View.GONE);
                            }
                        } else if (result3.equals("failed")) {
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFail(int what, Response<String> response) {

        }
    };

    @Override
    public void onInputFinish(String result) {
        // A null password sends no request.
        if (result == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNumber);
        // The password is sent only as its 32-character MD5 hash, together with the order number,
        // under request code 2.
        String encode = Md5Util.getInstance().md5_32(result);
        Log.i(TAG, "onInputFinish: encode");
        map.put("payPassword", encode);

        JSONObject jsonObject = new JSONObject(map);
        WearApi.walletPay(2, tokenId, jsonObject, callBack);
    }

    private static final String TAG = "PayActivity";

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks run again on every resume, so ifSetPwd and the balance reflect changes made
        // while this screen was hidden.
        WearApi.checkSetPayPwd(3, tokenId, callBack);
        WearApi.getMyCanUsedYuE(4, tokenId, callBack);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from updating views and onFinish from calling finish after the
        // activity has been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
