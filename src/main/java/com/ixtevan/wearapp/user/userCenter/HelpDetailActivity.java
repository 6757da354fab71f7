/*
 * Shows one help entry. initData parses the "helpId" extra to an int and asks
 * WearApi.helpCenterDetail for it. On success the callback fills the title and the HTML-rendered
 * content; otherwise it toasts the server message. The back icon finishes the activity.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One help or common-problem entry (extra "helpId", a String): its title and content.
 */
public class HelpDetailActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_help_detail);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("帮助详情");
        ivLeft.setVisibility(View.VISIBLE);
        // The extra arrives as a String and is parsed here, so callers must pass digits; a missing
        // or non-numeric value makes parseInt throw.
        WearApi.helpCenterDetail(1, Integer.parseInt(getIntent().getStringExtra("helpId")), callBack);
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
                if (jsonObject.getString("result").equals("success")) {
                    // optString yields an empty string for a missing title or content, so blanks
                    // are shown instead of an error; only result, message and data are required.
                    JSONObject data = jsonObject.getJSONObject("data");
                    tvTitle.setText(data.optString("title"));
                    // content is HTML from the server, rendered through Html.fromHtml rather than
                    // shown as raw markup.
                    tvContent.setText(Html.fromHtml(data.optString("content")));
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
