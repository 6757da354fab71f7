/*
 * Runs the settings screen around one CallBack that every request shares, with the request code
 * telling the replies apart. initData builds the shield list over the shields list and wires the
 * click rows. When the stored token is not empty, it also loads the profile, the message settings
 * and the shields. Taps on the nickname, sex and log-out rows need that token and otherwise open
 * LoginActivity. The nickname and shield dialogs reload their data through the same codes when
 * they report a change. Each reply is checked for result success before the code picks the view to
 * update.
 */
package com.ixtevan.wearapp.user.userCenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.base.BaseActivity;
import com.ixtevan.wearapp.dialog.NickNameDialog;
import com.ixtevan.wearapp.dialog.SexDialog;
import com.ixtevan.wearapp.dialog.ShieldDialog;
import com.ixtevan.wearapp.user.LoginActivity;
import com.ixtevan.wearapp.user.adapter.ShieldAdapter;
import com.ixtevan.wearapp.user.bean.MessageSetBean;
import com.ixtevan.wearapp.user.bean.ShieldBean;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置 (MeFragment's iv_setting): nickname and sex through their dialogs, the message notification
 * switches, the shield list, about us, and log out. Request codes: 1 profile, 2 log out, 3 message
 * settings, 4 a switch, 5 the shield list.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private String tokenId;
    private TextView tvNickname, tvSex;
    private LinearLayout llMessageSet;
    /**
     * The adapter is built on this very list object, so replies must change it in place rather
     * than assign a new list.
     */
    private ArrayList<ShieldBean.Data> shields = new ArrayList<>();
    private ShieldAdapter shieldAdapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initData() {
        tokenId = StorageUtil.getTokenId(this);
        ((TextView) findViewById(R.id.toolbar_title)).setText("设置");
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        llMessageSet = (LinearLayout) findViewById(R.id.ll_message_set);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shieldAdapter = new ShieldAdapter(R.layout.item_shield, shields);
        recyclerView.setAdapter(shieldAdapter);
        shieldAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog gets the shared list and the tapped position. Its refresh callback
                // reloads the shields with code 5, which refills this list.
                new ShieldDialog(SettingActivity.this, shields, position, new ShieldDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI() {
                        WearApi.shieldList(5, SettingActivity.this, tokenId, callBack);
                    }
                }).show();
            }
        });
        // All five rows share this activity's onClick, which branches on the view id.
        for (int id : new int[]{R.id.iv_left, R.id.rl_nickname, R.id.rl_sex, R.id.rl_about_us, R.id.tv_logout}) {
            findViewById(id).setOnClickListener(this);
        }
        // With an empty token none of the three loads is sent, and the nickname, sex, switches and
        // shield list keep what the layout shows.
        if (!tokenId.equals("")) {
            WearApi.userInfo(1, tokenId, callBack);
            WearApi.messageSet(3, tokenId, callBack);
            WearApi.shieldList(5, this, tokenId, callBack);
        }
    }

    @Override
    public void onClick(View v) {
        // Back and about us are tested before the token, so they work without one. Any other id
        // with an empty token opens LoginActivity instead of its own action.
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.rl_about_us) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (tokenId.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (v.getId() == R.id.rl_nickname) {
            new NickNameDialog(this, tokenId, new NickNameDialog.PriorityListener() {
                @Override
                public void refreshPriorityUI() {
                    WearApi.userInfo(1, tokenId, callBack);
                }
            }).show();
        } else if (v.getId() == R.id.rl_sex) {
            // SexDialog is handed tvSex itself, so it can set the label directly instead of
            // calling back.
            new SexDialog(this, tvSex).show();
        } else if (v.getId() == R.id.tv_logout) {
            WearApi.logout(2, tokenId, callBack);
        }
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> response) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // A non-success reply shows its message whatever the request code. A failed switch
                // change (code 4) therefore appears only as a toast, and its CheckBox keeps the
                // new state.
                if (!"success".equals(jsonObject.getString("result"))) {
                    ToastManager.show(jsonObject.getString("message"));
                } else if (requestCode == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    tvNickname.setText(data.optString("nickname"));
                    String sex = data.optString("sex");
                    // sex 0 shows 男 and 1 shows 女. Anything else shows nothing, including a
                    // missing key, which optString turns into an empty string.
                    tvSex.setText("0".equals(sex) ? "男" : "1".equals(sex) ? "女" : "");
                } else if (requestCode == 2) {
                    // Stores an empty value under token, then toasts the server's message and
                    // closes the screen.
                    StorageUtil.setKeyValue(SettingActivity.this, "token", "");
                    ToastManager.show(jsonObject.getString("message"));
                    finish();
                } else if (requestCode == 3) {
                    // One CheckBox per setting is appended to llMessageSet, labelled with its
                    // value and checked when its state is 1.
                    for (final MessageSetBean.Data set : new Gson().fromJson(response.body(), MessageSetBean.class).data) {
                        CheckBox checkBox = new CheckBox(SettingActivity.this);
                        checkBox.setText(set.value);
                        checkBox.setChecked("1".equals(set.state));
                        // The listener is attached after setChecked, so setting the initial state
                        // sends no request. Later toggles send open or close for that setting's id
                        // under code 4, and a successful reply to that code changes nothing
                        // further.
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    WearApi.messageOpen(4, tokenId, set.id, callBack);
                                } else {
                                    WearApi.messageClose(4, tokenId, set.id, callBack);
                                }
                            }
                        });
                        llMessageSet.addView(checkBox);
                    }
                } else if (requestCode == 5) {
                    // Clearing first keeps the list equal to the latest reply. The data array is
                    // parsed with a TypeToken because a class literal cannot carry the ArrayList's
                    // element type.
                    shields.clear();
                    shields.addAll(new Gson().<ArrayList<ShieldBean.Data>>fromJson(jsonObject.getJSONArray("data").toString(),
                            new TypeToken<ArrayList<ShieldBean.Data>>() {
                            }.getType()));
                    shieldAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                // A malformed body is only logged, and nothing on screen changes.
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(int requestCode, Response<String> response) {
        }

        @Override
        public void onFinish(int requestCode) {
        }
    };
}
