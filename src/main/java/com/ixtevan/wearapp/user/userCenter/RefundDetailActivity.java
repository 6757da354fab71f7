/*
 * Shows the refund of one order. initData finds the views, makes the back icon close the screen
 * and reads the token; then getDetail sends the intent's order id to WearApi.orderRefundDetail.
 * The shared callBack parses the reply twice: first as a JSONObject to check result, then with
 * Gson into RefundDetailBean to fill the amount, pay way, time and progress list. A reply whose
 * result is not success only shows its message as a toast.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.adapter.RefundAdapter;
import com.ixtevan.wearapp.user.bean.RefundDetailBean;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款详情: the refund of one order (extra orderId from OrderDetailActivity's state_lay), with its
 * amount, pay way and time, and its progress in RefundAdapter.
 */
public class RefundDetailActivity extends BaseActivity {
    TextView toolbarTitle;
    private TextView refundMoney;
    private TextView payWay;
    private TextView refundTime;
    private RecyclerView recyclerview;
    String tokenId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_refund_detail);
    }

    @Override
    protected void initData() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        refundMoney = (TextView) findViewById(R.id.refund_money);
        payWay = (TextView) findViewById(R.id.pay_way);
        refundTime = (TextView) findViewById(R.id.refund_time);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout manager is set before any adapter exists, so the list can draw as soon as the
        // reply brings one.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        tokenId = StorageUtil.getTokenId(this);
        getDetail();
    }

    protected void getDetail() {
        toolbarTitle.setText("退款详情");
        // getStringExtra gives null when the orderId extra is missing. Request code 1 is passed,
        // but the callback never reads it.
        WearApi.orderRefundDetail(1, tokenId, getIntent().getStringExtra("orderId"), callBack);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int where, Response<String> response) {
            // getString throws JSONException when result is absent. That lands in the catch, which
            // only logs, and the views stay empty.
            try {
                JSONObject object = new JSONObject(response.body());
                if (object.getString("result").equals("success")) {
                    RefundDetailBean bean = new Gson().fromJson(response.body(), RefundDetailBean.class);
                    refundMoney.setText("￥" + bean.data.orderPrice);
                    String payType = bean.data.payType;
                    // Maps the stored pay type to a label. For example, wx gives 微信支付. Any unknown
                    // or null value gives ---, because each test calls equals on the constant
                    // rather than on payType.
                    payWay.setText("alipay".equals(payType) ? "支付宝支付" : "wx".equals(payType) ? "微信支付"
                            : "wallet".equals(payType) ? "钱包支付" : "---");
                    refundTime.setText(bean.data.time);
                    // Without logs no adapter is set, and the progress list stays empty.
                    if (bean.data.logs != null) {
                        recyclerview.setAdapter(new RefundAdapter(R.layout.item_refund_detail, bean.data.logs));
                    }
                } else {
                    ToastManager.show(object.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int where, Response<String> response) {
        }

        @Override
        public void onFinish(int where) {
        }
    };
}
