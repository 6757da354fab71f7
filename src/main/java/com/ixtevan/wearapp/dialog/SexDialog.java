/*
 * A dialog with two radio buttons that saves the user's sex to the server as soon as one is
 * checked, then writes a label into a TextView the caller supplies. onCreateView reads the token
 * and binds the views. The check listener builds a JSON payload with sex "0" or "1" and calls
 * WearApi.perfectInfo with request code 1. The callBack updates the caller's TextView and closes
 * the dialog on "success", and shows a toast on request failure or unreadable JSON.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SexDialog extends BaseDialog<SexDialog> {
    private Context context;
    private RadioGroup radioGroup;
    private RadioButton rbMan, rbWoman;
    private TextView sex;
    private String tokenId, mSex;
    private JSONObject jsonObject;
    private Map<String, Object> param;

    public SexDialog(Context context, TextView sex) {
        super(context);
        this.context = context;
        this.sex = sex;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        // The token is read once, when the view is created, and reused for every request this
        // dialog sends.
        tokenId = StorageUtil.getTokenId(context);
        View inflate = View.inflate(context, R.layout.sex_dialog, null);
        radioGroup = (RadioGroup) inflate.findViewById(R.id.radioGroup);
        rbMan = (RadioButton) inflate.findViewById(R.id.rb_man);
        rbWoman = (RadioButton) inflate.findViewById(R.id.rb_woman);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each check sends a request at once, so switching the choice twice sends two
                // requests. mSex holds the latest choice, and the success handler reads it.
                switch (checkedId) {
                    case R.id.rb_man:
                        // rb_man maps to "0" and rb_woman to "1"; any other id sends nothing.
                        mSex = "0";
                        param = new HashMap<>();
                        param.put("sex", mSex);
                        jsonObject = new JSONObject(param);
                        WearApi.perfectInfo(1, tokenId, jsonObject, callBack);
                        break;
                    case R.id.rb_woman:
                        mSex = "1";
                        param = new HashMap<>();
                        param.put("sex", mSex);
                        jsonObject = new JSONObject(param);
                        WearApi.perfectInfo(1, tokenId, jsonObject, callBack);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private CallBack callBack = new CallBack() {
        @Override
        public void onSuccess(int requestCode, Response<String> data) {
            if (requestCode == 1) {
                try {
                    JSONObject jo = new JSONObject(data.body());

                    String result = jo.getString("result");
                    String message = jo.getString("message");
                    if (result.equals("success")) {
                        // mSex is read when the reply arrives: "0" gives the first label and
                        // anything else gives the second. If the user switched choices before the
                        // reply came, the label follows the newer choice.
                        sex.setText("0".equals(mSex) ? "男" : "女");
                        ToastManager.show(message);
                        dismiss();
                    } else if (result.equals("failed")) {
                        ToastManager.show(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastManager.show("修改失败");
                }

            }
        }

        @Override
        public void onFail(int requestCode, Response<String> data) {
            if (requestCode == 1) {
                ToastManager.show("修改失败");
            }
        }

        @Override
        public void onFinish(int requestCode) {

        }
    };
}
