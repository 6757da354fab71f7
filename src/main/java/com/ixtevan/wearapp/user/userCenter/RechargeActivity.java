/*
 * Lets the user pick a recharge offer and pay for it with Alipay or WeChat Pay. initData requests
 * the offer list (code 1), shown as a two-column grid whose adapter reports the chosen row through
 * refreshPriorityUI and whose child clicks open the offer's description. The recharge button sends
 * the chosen offer id and payType (code 2). The reply's data goes either to Alipay's PayTask on a
 * worker thread, which returns its result through mHandler, or to WXPay. A success on either path
 * toasts and finishes the screen.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.PayResult;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.Constant;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.RechargeExplainDialog;
import com.ixtevan.wearapp.user.bean.RechargeBean;
import com.ixtevan.wearapp.user.userCenter.adapter.RechargeAdapter;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;
import com.ixtevan.wearapp.weixin.WXPay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 【充值】页面：选择充值活动，支付宝或微信支付
 */
public class RechargeActivity extends BaseActivity implements RechargeAdapter.PriorityListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//充值活动
    @BindView(R.id.btn_ali)
    ImageView btnAli;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    /**
     * This is the message tag for the Alipay result; mHandler ignores messages with any other
     * what.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String tokenId;
    private RechargeBean rechargeBean;
    /**
     * -1 means no offer is picked; refreshPriorityUI sets it to the adapter row, which is also the
     * index into rechargeBean.data.
     */
    private int selectedPosition = -1;
    /**
     * The value stays "alipay" until the WeChat row is tapped; the two option rows switch it
     * together with their check icons.
     */
    private String payType = "alipay";//alipay -- 支付宝 weixin -- 微信

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the raw string that PayTask returned; PayResult wraps it and supplies
                // its resultStatus.
                PayResult payResult = new PayResult((String) msg.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(RechargeActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("充值");
        tokenId = StorageUtil.getTokenId(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        WearApi.walletActivity(1, tokenId, callBack);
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

    @Override
    public void refreshPriorityUI(int position) {
        selectedPosition = position;
    }

    @OnClick({R.id.iv_left, R.id.rl_ali_pay, R.id.rl_weixin_pay, R.id.to_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_ali_pay:
                btnAli.setImageResource(R.mipmap.icon_checked);
                btnWeixin.setImageResource(R.mipmap.icon_normal);
                payType = "alipay";
                break;
            case R.id.rl_weixin_pay:
                btnAli.setImageResource(R.mipmap.icon_normal);
                btnWeixin.setImageResource(R.mipmap.icon_checked);
                payType = "weixin";
                break;
            case R.id.to_recharge:
                // Rows exist only after the list reply set rechargeBean, so a valid
                // selectedPosition means rechargeBean.data can be indexed below.
                if (selectedPosition < 0) {
                    ToastManager.show("请选择充值金额");
                } else {
                    // The request sends the offer's id, not its position, together with the chosen
                    // payment method.
                    WearApi.toRecharge(2, tokenId, rechargeBean.data.get(selectedPosition).id, payType, callBack);
                }
                break;
        }
    }

    private void doWXPay(JSONObject dataJsonObj) {
        // WXPay is initialised with the app id before getInstance is used for the payment.
        WXPay.init(this, Constant.WX_APP_ID);
        WXPay.getInstance().doPay(dataJsonObj, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "充值成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 each get a toast; any other code shows nothing.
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
                // A cancel only toasts and leaves the screen open, so the user can try again.
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 1 充值活动列表，2 充值支付信息
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                String result = jsonObject.getString("result");
                // message is read before result is checked, so every reply must carry it; without
                // it the catch only logs and nothing else happens.
                String message = jsonObject.getString("message");
                if (!result.equals("success")) {
                    ToastManager.show(message);
                } else if (what == 1) {
                    // The parsed list is kept in rechargeBean so the recharge button can find the
                    // picked offer's id.
                    rechargeBean = new Gson().fromJson(response.body(), RechargeBean.class);
                    final RechargeAdapter adapter = new RechargeAdapter(R.layout.item_recharge, rechargeBean.data, RechargeActivity.this);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // A child click inside a row shows that offer's description in a
                            // dialog, separate from selecting the row.
                            new RechargeExplainDialog(RechargeActivity.this, adapter.getItem(i).description).show();
                        }
                    });
                    recyclerview.setAdapter(adapter);
                } else if ("alipay".equals(payType)) {
                    final String orderInfo = jsonObject.getString("data");
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread
                    // and passes its result to mHandler instead of touching the UI directly.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The true argument asks the Alipay SDK to show its loading indicator
                            // while it works.
                            String result = new PayTask(RechargeActivity.this).pay(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                } else {
                    doWXPay(jsonObject.getJSONObject("data"));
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
