/*
 * Shows the help centre: it sets the title, attaches a vertical list and sends one helpCenter
 * request under position 1. A successful reply is parsed into HelpBean, and its data.list feeds a
 * HelpAdapter. Tapping an item opens HelpDetailActivity with that item's id.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.user.adapter.HelpAdapter;
import com.ixtevan.wearapp.user.bean.HelpBean;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpActivity extends BaseActivity {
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("帮助中心");
        // The list needs a layout manager before the adapter set in the callback can show
        // anything.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        WearApi.helpCenter(1, 1, 30, callBack);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_help);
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


    /**
     * Only one request uses this callback, so position is not checked.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int position, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                String result = jsonObject.getString("result");
                // The status is checked with JSONObject before Gson parses the same body again
                // into HelpBean. A non-success reply leaves the list empty and shows no message.
                if (result.equals("success")) {
                    Gson gson = new Gson();
                    HelpBean helpBean = gson.fromJson(response.body(), HelpBean.class);
                    // Declared final so the click listener below can read items back from this
                    // adapter.
                    final HelpAdapter helpAdapter = new HelpAdapter(R.layout.item_help, helpBean.data.list);
                    recyclerview.setAdapter(helpAdapter);
                    helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(HelpActivity.this, HelpDetailActivity.class);
                            // The id is concatenated with "" to send it as a string extra; for
                            // example, id 7 becomes "7".
                            intent.putExtra("helpId", "" + helpAdapter.getItem(position).id);
                            startActivity(intent);
                        }
                    });


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int position, Response<String> response) {

        }

        @Override
        public void onFinish(int position) {

        }
    };

    /**
     * Only the back icon is handled, and it closes the screen.
     */
    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
