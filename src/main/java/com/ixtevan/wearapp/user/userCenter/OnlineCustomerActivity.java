/*
 * Shows the support page: a list of common questions fetched from the server, a tappable support
 * phone number, and entries that open FeedbackActivity and QQListActivity. initView sets the title
 * and layout manager, starts the question request, and wires the phone dialog. The reply arrives
 * in callBack, which builds a HelpAdapter whose item taps open HelpDetailActivity. Toolbar and
 * entry taps are routed through onViewClicked.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.adapter.HelpAdapter;
import com.ixtevan.wearapp.user.bean.HelpBean;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineCustomerActivity extends BaseActivity {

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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.customer_service_phone)
    TextView customerServicePhone;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_online_customer)
    LinearLayout llOnlineCustomer;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        toolbarTitle.setText("客服反馈");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        //常见问题
        WearApi.problemsList(1, 1, 30, callBack);
        customerServicePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read from the label at tap time, so whatever text the layout shows
                // is what gets dialled.
                final String phone = customerServicePhone.getText().toString();
                final NormalDialog dialog = new NormalDialog(OnlineCustomerActivity.this);
                dialog.isTitleShow(false)
                        .bgColor(Color.parseColor("#ffffff"))
                        .cornerRadius(5)
                        .btnText("取消", "呼叫")
                        .content(phone)
                        .contentGravity(Gravity.CENTER)
                        .contentTextColor(Color.parseColor("#99000000"))
                        .dividerColor(Color.parseColor("#55000000"))
                        .btnTextSize(14f, 14f)
                        .btnTextColor(Color.parseColor("#99000000"), Color.parseColor("#CCEA4F05"))
                        .widthScale(0.85f)
                ;
                dialog.show();
                // The first listener handles the left "取消" button and only closes the dialog; the
                // second, for "呼叫", closes the dialog and then opens the dialer.
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        call(phone);
                    }
                });
            }
        });
    }

    /**
     * ACTION_DIAL only fills the dialer with the number, so the user still places the call;
     * FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_online_customer);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves four views; the search icon is bound here but does nothing.
     */
    @OnClick({R.id.ll_feedback, R.id.ll_online_customer,R.id.iv_left,R.id.iv_search})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_search:
                break;
            case R.id.ll_online_customer:
                intent = new Intent(OnlineCustomerActivity.this, QQListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_feedback:
                intent = new Intent(OnlineCustomerActivity.this, FeedbackActivity.class);
                startActivity(intent);
                break;
        }
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int method, Response<String> response) {
            // Only request id 1 is handled; replies with other ids are ignored.
            if (method == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String result = jsonObject.getString("result");
                    String message = jsonObject.getString("message");
                    if (result.equals("success")) {
                        // A new adapter is built for every successful reply and replaces the
                        // previous one.
                        final HelpBean helpList = new Gson().fromJson(response.body(), HelpBean.class);
                        final HelpAdapter adapter = new HelpAdapter(R.layout.item_help, helpList.data.list);
                        recyclerview.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(OnlineCustomerActivity.this, HelpDetailActivity.class);
                                // The tapped item's id is sent as a string extra named helpId.
                                intent.putExtra("helpId", ((HelpBean.Data.HelpList) adapter.getItem(position)).id + "");
                                startActivity(intent);
                            }
                        });
                    } else {
                        // On any result other than success, the server's message is shown as a
                        // toast and the list stays as it was.
                        ToastManager.show(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFail(int method, Response<String> response) {

        }

        @Override
        public void onFinish(int method) {

        }
    };
}
