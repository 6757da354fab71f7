/*
 * Runs the withdrawal screen: it loads the withdrawable balance, shows whether a zhifubaoAcount is
 * bound, checks the withdrawal form, collects a pay password and submits the withdrawal. Every
 * WearApi request shares the single callBack and passes a position code (1 balance, 3 withdraw, 4
 * account lookup, 5 unbind, 6 SMS code, 7 pay-password flag), which the switch in onSuccess uses
 * to pick the handler. Fields filled by earlier responses (totalMoney, zhifubaoAcount, ifSetPwd)
 * decide what later clicks do. A confirm click stores the form values, and onInputFinish reads
 * them once the password arrives.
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

import com.alibaba.sdk.android.ams.common.util.Md5Util;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.RemindPwdDialog;
import com.ixtevan.wearapp.user.bean.CardBeanM;
import com.ixtevan.wearapp.user.userCenter.fragment.PayFragment;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.widget.PayPwdView;

import org.json.JSONException;
import org.json.JSONObject;

public class GainAwordsActivity extends BaseActivity implements PayPwdView.InputCallBack {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from StorageUtil in initData and sent with every WearApi request except the SMS code
     * request.
     */
    private String tokenId = "";

    @BindView(R.id.gain_num_et)
    EditText gain_num_et;
    @BindView(R.id.total_money)
    TextView total_money;
    @BindView(R.id.all_gain_btn)
    TextView all_gain_btn;
    @BindView(R.id.confirm_gain_btn)
    TextView confirm_gain_btn;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.et_smsCode)
    EditText etSmsCode;
    @BindView(R.id.get_sms_code)
    TextView getSmsCode;
    @BindView(R.id.ali_number)
    TextView aliNumber;
    @BindView(R.id.jiebang)
    TextView jiebang;
    @BindView(R.id.rl_ali_binded)
    RelativeLayout rlAliBinded;
    @BindView(R.id.real_name)
    EditText realName;
    /**
     * Starts as "0", so all_gain_btn copies "0" into the amount field until a successful position
     * 1 response replaces it with the server's value.
     */
    private String totalMoney = "0";
    /**
     * mMoney, smsCode and mRealName are captured on a confirm click and read later by
     * onInputFinish, so they must be set before the password dialog can submit.
     */
    private String mMoney;
    private String smsCode;
    private String mRealName;
    /**
     * Set only by a position 4 response; it stays null until then, and the confirm check treats
     * that like an unbound account.
     */
    private String zhifubaoAcount;
    /**
     * Holds "0" or "1" from the position 7 response; while it is null or any other value, a
     * confirm click that passes every check opens nothing.
     */
    private String ifSetPwd;
    private String phoneNumber;
    private PayFragment payFragment;
    private CardBeanM cardBeanM;

    //    提现银行卡名称
    private String bankName="";
    //提现银行卡号
    private String cardNum="";

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

        // The token has to be loaded before the balance request below, which sends it.
        tokenId = StorageUtil.getTokenId(this);
        tvRight.setVisibility(View.GONE);
        phoneNumber = StorageUtil.getValue(this,"phoneNumber");
        toolbarTitle.setText("提现");
        // Position 1 routes the reply to the balance case, which fills totalMoney and the
        // total_money label.
        WearApi.getMyCanWithdrawYuE(1, tokenId, callBack);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_gain_awords);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through GainAwordsActivity_ViewBinding;
        // the view fields are null before this call.
        ButterKnife.bind(this);
    }

    /**
     * Activity跳转回调
     */
    private static final int REQUEST_CODE=1;

    /**
     * Gets the entered pay password and sends only its 32-character MD5 digest, together with the
     * amount, SMS code and name stored at confirm time. mMoney already passed the confirm checks,
     * so "12.5" parses to 12.5. The reply goes to case 3.
     */
    @Override
    public void onInputFinish(String password) {
        String md5Pwd = Md5Util.getInstance().md5_32(password);
        WearApi.withdrawToAli(3,tokenId,Double.parseDouble(mMoney),smsCode,mRealName,md5Pwd,callBack);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lookups run again on every resume, so a binding made in BindAliActivity or a pay
        // password set elsewhere shows up on return: position 4 switches the panels and position 7
        // updates ifSetPwd.
        WearApi.getAliPayAcount(4, tokenId, callBack);
        WearApi.checkSetPayPwd(7,tokenId,callBack);

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch getSmsCode after the activity is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Every case parses the body as JSON with "result" and "message" keys. If either key is
     * missing, a JSONException is printed and the case ends without changing any state.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int position, Response<String> response) {
            switch (position) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result1 = jsonObject.getString("result");
                        String message1 = jsonObject.getString("message");
                        if (result1.equals("success")) {
                            // Kept as a string and shown unchanged; all_gain_btn copies this same
                            // value into the amount field.
                            totalMoney = jsonObject.getString("data");
                            total_money.setText(totalMoney);
                        } else {
                            ToastManager.show(message1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result1 = jsonObject.getString("result");
                        String message1 = jsonObject.getString("message");
                        ToastManager.show(message1);
                        // The message is shown in both outcomes, and only a success closes the
                        // screen.
                        if (result1.equals("success")) {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result1 = jsonObject.getString("result");
                        String message1 = jsonObject.getString("message");
                        if (result1.equals("success")) {
                            // optString gives "" when "data" is absent, so a reply without data
                            // counts as no bound account.
                            zhifubaoAcount = jsonObject.optString("data");
                            // For example, data "abc" shows rlAliBinded labelled with "abc" and
                            // hides rlAli, while "" shows rlAli so the user can bind.
                            if (!"".equals(zhifubaoAcount)) {
                                rlAliBinded.setVisibility(View.VISIBLE);
                                rlAli.setVisibility(View.GONE);
                                aliNumber.setText("支付宝账号:" + zhifubaoAcount);
                            } else {
                                rlAliBinded.setVisibility(View.GONE);
                                rlAli.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastManager.show(message1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result1 = jsonObject.getString("result");
                        String message1 = jsonObject.getString("message");
                        ToastManager.show(message1);
                        if (result1.equals("success")) {
                            // The panels switch at once, but zhifubaoAcount keeps the old value
                            // until the position 4 request below returns and clears it.
                            rlAli.setVisibility(View.VISIBLE);
                            rlAliBinded.setVisibility(View.GONE);
                            WearApi.getAliPayAcount(4, tokenId, callBack);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result1 = jsonObject.getString("result");
                        String message1 = jsonObject.getString("message");
                        if (result1.equals("success")) {
                            // Both outcomes show the server message; the countdown already started
                            // when the code was requested.
                            ToastManager.show(message1);
                        } else {
                            ToastManager.show(message1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String result1 = jsonObject.getString("result");
                        String message1 = jsonObject.getString("message");
                        if (result1.equals("success")) {
                            // On failure ifSetPwd keeps its earlier value.
                            ifSetPwd = jsonObject.getString("data");
                        } 
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFail(int position, Response<String> response) {

        }

        @Override
        public void onFinish(int position) {

        }
    };
    private MyCountDownTimer myCountDownTimer;

    @OnClick({R.id.iv_left, R.id.all_gain_btn, R.id.confirm_gain_btn, R.id.rl_ali, R.id.get_sms_code, R.id.jiebang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.all_gain_btn:
                // Copies the last loaded balance into the amount field; it is "0" if no balance
                // has arrived.
                gain_num_et.setText(totalMoney);
                break;
            case R.id.confirm_gain_btn:
                mMoney = gain_num_et.getText().toString().trim();
                smsCode = etSmsCode.getText().toString().trim();
                mRealName = realName.getText().toString().trim();
                // The checks run in order and stop at the first failure, each showing its own
                // prompt. Account binding is checked before the amount, name and SMS code.
                if(zhifubaoAcount == null || "".equals(zhifubaoAcount))
                {
                    ToastManager.show("请绑定支付宝");
                }
                else if ("".equals(mMoney) || ".".equals(mMoney)) {
                    ToastManager.show("请输入提现金额");
                } else if (mMoney.contains(".") && (mMoney.length() - mMoney.indexOf(".")-1) >2) {
                    ToastManager.show("提现金额最多保留两位小数");
                } else if("".equals(mRealName)){
                    ToastManager.show("请输入真实姓名");
                }  else if ("".equals(smsCode)) {
                    ToastManager.show("请输入验证码");
                } else {
                    // "0" asks the user to set a pay password first; "1" opens PayFragment to
                    // enter it.
                    if ("0".equals(ifSetPwd)){
                        RemindPwdDialog remindPwdDialog = new RemindPwdDialog(this);
                        remindPwdDialog.onCreateView();
                        remindPwdDialog.setUiBeforShow();
                        remindPwdDialog.setCancelable(true);
                        remindPwdDialog.setCanceledOnTouchOutside(true);
                        remindPwdDialog.show();
                    }else if ("1".equals(ifSetPwd)){
                        Bundle bundle = new Bundle();
                        // The fragment gets a label built from the amount; for example, mMoney
                        // "100" gives "提现100元".
                        bundle.putString("extra_content","提现" + mMoney + "元");
                        payFragment = new PayFragment();
                        payFragment.setArguments(bundle);
                        // Passes this activity as the callback object for the fragment, which is
                        // tied to the onInputFinish path that submits the withdrawal.
                        payFragment.setPaySuccessCallBack(this);
                        payFragment.show(getSupportFragmentManager(),"Recharge");
                    }
                }
                break;
            case R.id.rl_ali:
                // 跳转到绑定支付宝页面
                Intent intent = new Intent(this, BindAliActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            case R.id.get_sms_code:
                // The request goes to the stored phoneNumber under position 6. The 60-second
                // countdown at 1-second steps starts at once, whatever the reply turns out to be.
                WearApi.getCommonSmsCode(6,phoneNumber,callBack);
                myCountDownTimer = new MyCountDownTimer(60000, 1000);
                myCountDownTimer.start();
                break;
            case R.id.jiebang:
                final NormalDialog normalDialog = new NormalDialog(this);
                normalDialog.isTitleShow(false)
                        .bgColor(Color.parseColor("#ffffff"))
                        .cornerRadius(5)
                        .content("确定解除绑定吗")
                        .contentGravity(Gravity.CENTER)//内容字体居中
                        .contentTextColor(Color.parseColor("#99000000"))
                        .dividerColor(Color.parseColor("#55000000"))
                        .btnTextSize(14f, 14f)
                        .btnTextColor(Color.parseColor("#99000000") , Color.parseColor("#CCEA4F05"))
                        .widthScale(0.85f)
                        .show();

                // The first button only closes the dialog; the second also sends the unbind
                // request, whose reply goes to case 5.
                normalDialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                normalDialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                normalDialog.dismiss();
                                WearApi.unBindAlipay(5, tokenId, callBack);
                            }
                        });
                break;
        }

    }

    /**
     * Turns getSmsCode into a countdown: while it runs, the button can't be clicked and shows the
     * seconds left, and when it finishes the button shows the retry text and can be clicked again.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getSmsCode.setText("重新获取");
            getSmsCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getSmsCode.setBackgroundResource(R.drawable.register_login_button_yanzhengma_shape_nophone);
            getSmsCode.setClickable(false);
            // Integer division drops the fraction; for example, 59500 ms shows "59s".
            getSmsCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
