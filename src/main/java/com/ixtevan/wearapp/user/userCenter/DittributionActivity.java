/*
 * Shows the distribution wallet. initData titles the toolbar, labels tv_right as withdraw and
 * requests the first page of ten distribution records; the callback then fills in the total and
 * the record list. The back arrow finishes the page and tv_right opens TiXianActivity. The views
 * that initData and the callback use are bound by ButterKnife.bind in onCreate.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.adapter.DistrubutionAdapter;
import com.ixtevan.wearapp.user.bean.DistributionBean;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 【分销钱包】页面：分销金总额与分销记录，右上角去提现
 */
public class DittributionActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.distribution_money)
    TextView distributionMoney;//分销金总额
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//分销记录

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_dittribution);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("分销钱包");
        tvRight.setText("提现");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Only page 1 with ten records is requested; nothing in this class asks for later pages.
        WearApi.dittribution_money(this, 1, StorageUtil.getTokenId(this), 1, 10, callBack);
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

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right://分销金提现
                startActivity(new Intent(this, TiXianActivity.class));
                break;
        }
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // Only a successful result updates the screen; otherwise the server message is
                // toasted and the views keep what they showed.
                if (jsonObject.getString("result").equals("success")) {
                    DistributionBean distributionBean = new Gson().fromJson(response.body(), DistributionBean.class);
                    // Concatenating with the empty string turns sumAmount into text whatever its
                    // type.
                    distributionMoney.setText("" + distributionBean.data.sumAmount);
                    // A new adapter is built from the page's record list on every successful
                    // response.
                    DistrubutionAdapter adapter = new DistrubutionAdapter(R.layout.item_distribution, distributionBean.data.pageInfo.list);
                    recyclerview.setAdapter(adapter);
                    // Set after setAdapter with the RecyclerView as its parent, so
                    // view_content_empty is shown when the list has no records.
                    adapter.setEmptyView(R.layout.view_content_empty, recyclerview);
                } else {
                    ToastManager.show(jsonObject.getString("message"));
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
