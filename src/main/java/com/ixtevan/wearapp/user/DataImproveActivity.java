/*
 * Tapping the nickname row opens a dialog with the stored token, and when the dialog calls back,
 * the profile is fetched again and its nickname shown. Tapping the sex row opens a dialog that
 * writes straight into tvSex. Finishing checks only the text in tvNickname, then sets up push and
 * opens the main screen.
 */
package com.ixtevan.wearapp.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.NickNameDialog;
import com.ixtevan.wearapp.dialog.SexDialog;
import com.ixtevan.wearapp.home.MainActivity;
import com.ixtevan.wearapp.push.PushUtil;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善资料: opened by LoginActivity when the login reply says the profile is incomplete. The
 * nickname and sex are saved by their dialogs; 完成 needs a nickname, then goes to MainActivity.
 */
public class DataImproveActivity extends BaseActivity {
    /**
     * Filled by the dialogs or the profile reply; the text of tvNickname is the only thing checked
     * before finishing.
     */
    private TextView tvNickname, tvSex;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_data_improve);
        tvNickname = findViewById(R.id.tv_nickname);
        tvSex = findViewById(R.id.tv_sex);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read again on each tap. refreshPriorityUI requests the profile with
                // request code 1, and callBack shows the name that comes back.
                new NickNameDialog(DataImproveActivity.this, StorageUtil.getTokenId(DataImproveActivity.this), new NickNameDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI() {
                        WearApi.userInfo(1, StorageUtil.getTokenId(DataImproveActivity.this), callBack);
                    }
                }).show();
            }
        });
        findViewById(R.id.rl_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SexDialog is given tvSex itself, so the chosen value appears there without going
                // through callBack.
                new SexDialog(DataImproveActivity.this, tvSex).show();
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty nickname shows 请设置昵称 and keeps the user here; sex is not checked, so a
                // user can finish without choosing one.
                if (tvNickname.getText().length() == 0) {
                    ToastManager.show("请设置昵称");
                    return;
                }
                // Push setup runs only on this path, after the nickname check has passed.
                PushUtil.initCloudService(DataImproveActivity.this);
                startActivity(new Intent(DataImproveActivity.this, MainActivity.class));
            }
        });
    }

    /**
     * Shows the nickname the server now holds (GET /api/v1/my).
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            // If the reply is not valid JSON, lacks data, or its result is not success, the shown
            // nickname stays as it was. If the nickname key is missing, optString gives empty
            // text, which then blocks 完成.
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                if ("success".equals(jsonObject.getString("result"))) {
                    tvNickname.setText(jsonObject.getJSONObject("data").optString("nickname"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Failures are ignored, and tvNickname keeps its earlier text.
        @Override
        public void onFail(int requestCode, Response<String> response) {
        }

        @Override
        public void onFinish(int requestCode) {
        }
    };

    @Override
    protected Context getContext() {
        return this;
    }
}
