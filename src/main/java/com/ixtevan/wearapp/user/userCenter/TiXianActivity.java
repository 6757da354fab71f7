/*
 * Runs a screen for withdrawing a distribution balance to a linked Alipay account. Loading the
 * screen asks for the withdrawable total, and every resume asks for the bound Alipay account. Both
 * requests, and the unbind, SMS-code and withdraw requests sent from click handlers, share one
 * callback that branches on an integer request code (1 unbind, 2 total, 3 SMS code, 4 withdraw, 5
 * account). The replies fill the fields that the withdraw check reads, canTixianMoney and
 * zhifubaoAcount. A countdown timer locks the SMS button for sixty seconds after each code
 * request.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TiXianActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bind)
    TextView bind;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.tixian_money)
    TextView tixianMoney;
    @BindView(R.id.tixian_all)
    TextView tixianAll;
    @BindView(R.id.real_name)
    EditText real_name;
    @BindView(R.id.et_smsCode)
    EditText etSmsCode;
    @BindView(R.id.get_sms_code)
    TextView getSmsCode;
    @BindView(R.id.confirm_tixian)
    TextView confirmTixian;
    @BindView(R.id.ali_number)
    TextView aliNumber;
    @BindView(R.id.jiebang)
    TextView jiebang;
    @BindView(R.id.rl_bind)
    RelativeLayout rlBind;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    /**
     * Holds the SMS-button countdown so that a new request, or destroying the screen, can cancel
     * the one still running.
     */
    private MyCountDownTimer myCountDownTimer;
    private static final int REQUEST_CODE = 1;
    /**
     * phoneNumber is where SMS codes are sent, and zhifubaoAcount is the bound Alipay account from
     * request 5; while it is null or empty the withdraw check stops at the bind prompt.
     */
    private String phoneNumber, aliAccount, zhifubaoAcount;
    /**
     * Read once in initData and passed with every account request, including the one sent from
     * onResume.
     */
    private String tokenId;
    /**
     * Withdrawable total from request 2, which stays 0.0 until that reply arrives, so until then
     * any positive amount fails the over-total check.
     */
    private double canTixianMoney;

    @Override
    protected void initData() {
        toolbarTitle.setText("分销金提现");
        phoneNumber = StorageUtil.getValue(this, "phoneNumber");
        tokenId = StorageUtil.getTokenId(this);
        // Code 2 routes the reply to the branch that stores canTixianMoney and shows it.
        WearApi.getTotalFenxiao(2, tokenId, callBack);

    }


    @Override
    protected void initView() {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_ti_xian);
    }

    @Override
    protected Context getContext() {
        return this;
    }


    /**
     * Binding after super.onCreate fills the annotated view fields that the handlers and the
     * callback use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the account on every resume, so coming back from BindAliActivity switches the
        // layout from the bind row to the account row without a manual refresh.
        WearApi.getAliPayAcount(5, tokenId, callBack);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from writing to views after the screen is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Accepts anything Double.parseDouble parses, which trims surrounding whitespace and allows
     * forms such as "1e2". A NumberFormatException becomes false.
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    /**
     * Dispatches every bound click by view id. Network actions pass their request code with the
     * shared callback and do not wait for the result here.
     */
    @OnClick({R.id.rl_bind, R.id.get_sms_code, R.id.iv_left,R.id.jiebang, R.id.confirm_tixian, R.id.tixian_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bind:
//              跳转到绑定支付宝界面
                Intent intent = new Intent(this, BindAliActivity.class);
              startActivity(intent);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.jiebang:
                // Asks for confirmation before unbinding. The left button only closes the dialog,
                // and the right one closes it and sends request 1.
                final NormalDialog dialog = new NormalDialog(this);
                dialog.isTitleShow(false)
                        .bgColor(Color.parseColor("#ffffff"))
                        .cornerRadius(5)
                        .content("确定解除绑定吗")
                        .contentGravity(Gravity.CENTER)
                        .contentTextColor(Color.parseColor("#99000000"))
                        .dividerColor(Color.parseColor("#55000000"))
                        .btnTextSize(14F, 14F)
                        .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#CCEA4F05"))
                        .widthScale(0.85f)
                        .show();

                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                //左边
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                //右边
                                dialog.dismiss();
                                // A successful unbind (code 1) makes the callback reload the
                                // account with code 5, which shows the bind row again.
                                WearApi.unBindAlipay(1,tokenId,callBack);
                            }
                        });


                break;

            case R.id.tixian_all:
                // Copies the total as Java prints a double, so 100 becomes "100.0". That string
                // passes the two-decimal check because it has one digit after the point.
                money.setText(canTixianMoney + "");
                break;
            case R.id.get_sms_code:
                // The request goes out at once, and its reply (code 3) only shows the server
                // message, whether or not it succeeded.
                WearApi.getCommonSmsCode(3, phoneNumber, callBack);
                // Repeated taps restart the countdown instead of running two timers against the
                // same button.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                }
                // Sixty seconds with one-second ticks, so the button reads 59s, 58s and so on down
                // to 1s.
                myCountDownTimer = new MyCountDownTimer(60000, 1000);
                myCountDownTimer.start();
                break;
            case R.id.confirm_tixian:
                String tixianMoney = money.getText().toString();
                // Checks run in order and the first one that fails picks the toast text: bound
                // account, numeric amount, not above the total, at most two decimals, a name, then
                // an SMS code.
                String str = "";
                //判断逻辑
                if (zhifubaoAcount == null || "".equals(zhifubaoAcount)) {
                    str = "请绑定支付宝";
                } else if ("".equals(tixianMoney) || !isNumber(tixianMoney)) {
                    str = "请输入提现金额";
                } else if (Double.parseDouble(tixianMoney) > canTixianMoney) {
                    str = "输入金额超出提现总额";
                } else if (tixianMoney.contains(".") && !( tixianMoney.length() - tixianMoney.indexOf(".") - 1 <= 2)) {
                    str = "提现金额最多保留两位小数";
                } else if ("".equals(real_name.getText().toString().trim())) {
                    str = "真实姓名不能为空";
                } else {
                    String yanzhengma = etSmsCode.getText().toString();
                    if (yanzhengma.equals("")) {
                        str = "验证码不能为空";
                    } else {
                        // Sends the amount parsed as a double together with the trimmed name. The
                        // code 4 reply closes the screen on success.
                        WearApi.tixianFenxiao(4, tokenId, Double.parseDouble(tixianMoney), real_name.getText().toString().trim(), yanzhengma, callBack);

                        // This break leaves the switch before the shared toast, so a valid
                        // submission shows no message until the reply comes.
                        break;
                    }
                }
                ToastManager.show(str);
                break;
        }
    }

    /**
     * One handler for every request on this screen, told apart by the code each call passed.
     * Failures and finishes are ignored, so a failed request changes nothing on screen.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            switch (requestCode) {
                case 1:
                    try {
                        // getString throws JSONException when "result" or "message" is missing.
                        // The catch only prints it, so such a reply updates nothing and shows no
                        // toast.
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            ToastManager.show(message);
                            //解绑成功后重新访问网络获取支付宝数据
                            WearApi.getAliPayAcount(5, tokenId, callBack);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            //成功获取可提现金额
                            canTixianMoney = object.getDouble("data");
                            // Shows the total the same way, so 50 reads as "可提现金额￥50.0".
                            tixianMoney.setText("可提现金额￥" + canTixianMoney);

                        } else {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            //验证码发送成功
                        }
                        ToastManager.show(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //返回绑定验证码
                    break;
                case 4:
                    //返回提现信息
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        // Only a successful withdrawal closes the screen. Otherwise the server
                        // message is shown and the form stays filled for another try.
                        if (result.equals("success")) {
                            ToastManager.show(message);
                            finish();
                        } else {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                //获取支付宝帐号
                case 5:
                    try {
                        JSONObject object = new JSONObject(response.body());
                        String result = object.getString("result");
                        String message = object.getString("message");
                        if (result.equals("success")) {
                            //得到的支付宝帐号
                            zhifubaoAcount = object.optString("data");
                            // An empty "data" means no account is bound, so the bind row is shown.
                            // Anything else shows the account row with the number.
                            if (!"".equals(zhifubaoAcount)) {
                                rlAli.setVisibility(View.VISIBLE);
                                rlBind.setVisibility(View.GONE);
                                aliNumber.setText("支付宝账号:"+zhifubaoAcount);
                            } else {
                                rlBind.setVisibility(View.VISIBLE);
                                rlAli.setVisibility(View.GONE);
                            }
                        } else {
                            ToastManager.show(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFinish(int requestCode) {

        }

        @Override
        public void onFail(int requestCode, Response<String> response) {

        }
    };


    /**
     * Inner class so the ticks can reach getSmsCode. The button stays unclickable for the whole
     * run and becomes clickable again only in onFinish.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Sets the disabled background and clickable state on every tick, not just the first.
            getSmsCode.setBackgroundResource(R.drawable.register_login_button_yanzhengma_shape_nophone);
            getSmsCode.setClickable(false);
            getSmsCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Restores the clickable state and the label, but not the background set during the
            // ticks.
            getSmsCode.setText("重新获取");
            getSmsCode.setClickable(true);
        }
    }

}
