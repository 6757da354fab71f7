/*
 * Lists the service QQ accounts. initData sets a vertical LinearLayoutManager and requests
 * WearApi.kefuList. On a success reply, Gson parses the whole body into QQListBean, and its data
 * list is shown through a QQListAdapter. A failure reply shows the server message, and the back
 * icon closes the screen.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.adapter.QQListAdapter;
import com.ixtevan.wearapp.user.bean.QQListBean;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线客服: the service QQ numbers.
 */
public class QQListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void initLayout() {
        // This screen uses activity_help, which must contain the three ids bound above.
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("在线客服");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        WearApi.kefuList(1, callBack);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        finish();
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // The body is parsed twice: first as a JSONObject to read result and message, then
                // by Gson to get the typed list.
                if (jsonObject.getString("result").equals("success")) {
                    QQListBean bean = new Gson().fromJson(response.body(), QQListBean.class);
                    // Each success sets a new adapter rather than updating an existing one; its
                    // rows use item_help.
                    recyclerview.setAdapter(new QQListAdapter(R.layout.item_help, bean.data));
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
