/*
 * Collects feedback text and an optional phone number and posts them through WearApi.feedBack with
 * the stored token. On a success reply it shows FeedbackDialog, whose refreshPriorityUI callback
 * finishes the activity. initLayout sets the layout and initData sets the toolbar. ButterKnife
 * binds the views, and the back and submit clicks both arrive in onViewClicked. A failure reply
 * shows the server's message as a toast, while onFail and onFinish do nothing.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.FeedbackDialog;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈: sends the text and an optional phone number, then thanks the user in FeedbackDialog;
 * closing it closes the screen.
 */
public class FeedbackActivity extends BaseActivity {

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
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.phone)
    EditText phone;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("意见反馈");
        ivLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @OnClick({R.id.iv_left, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.submit:
                // The text is trimmed, so whitespace-only input counts as empty and is rejected
                // before any request is sent.
                String content = etContent.getText().toString().trim();
                if ("".equals(content)) {
                    ToastManager.show("请输入反馈内容");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("content", content);
                // The phone is only trimmed and may be blank; nothing here checks its format.
                params.put("phone", phone.getText().toString().trim());
                // Request code 1 is passed to the shared callBack, which never reads it because
                // this screen sends only one kind of request.
                WearApi.feedBack(1, StorageUtil.getTokenId(this), new JSONObject(params), callBack);
                break;
        }
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // Every reply must carry result; getString throws when it is absent, and the catch
                // only logs the trace.
                if (jsonObject.getString("result").equals("success")) {
                    FeedbackDialog dialog = new FeedbackDialog(FeedbackActivity.this, new FeedbackDialog.PriorityListener() {
                        @Override
                        public void refreshPriorityUI() {
                            finish();
                        }
                    });
                    // The dialog is built and prepared by these calls before show; its listener
                    // callback is what closes this screen.
                    dialog.onCreateView();
                    dialog.setUiBeforShow();
                    dialog.show();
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
