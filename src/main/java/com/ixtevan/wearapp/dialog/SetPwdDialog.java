/*
 * A dialog where the user enters a password twice; the password is then hashed and sent to the
 * server through WearApi.setPwd. The checks run in order: the first field is not empty, the second
 * is not empty, both pass CheckUtil.isNumberPassword, and both are equal. Each failing check shows
 * a toast and stops. The callBack parses the JSON reply and closes the dialog only on result
 * "success".
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.ams.common.util.Md5Util;
import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.api.WearApi;
import com.ixtevan.wearapp.api.callback.CallBack;
import com.ixtevan.wearapp.utils.CheckUtil;
import com.ixtevan.wearapp.utils.StorageUtil;
import com.ixtevan.wearapp.utils.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPwdDialog extends BaseDialog<SetPwdDialog> {
    private Context context;
    private TextView pwd, re_pwd, cancel, confirm;

    public SetPwdDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.set_pwd_dialog, null);
        pwd = (TextView) inflate.findViewById(R.id.pwd);
        re_pwd = (TextView) inflate.findViewById(R.id.re_pwd);
        cancel = (TextView) inflate.findViewById(R.id.cancel);
        confirm = (TextView) inflate.findViewById(R.id.confirm);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() removes surrounding spaces, so input made only of spaces counts as empty
                // in the checks below.
                String pwdString = pwd.getText().toString().trim();
                String repwd = re_pwd.getText().toString().trim();
                if ("".equals(pwdString)) {
                    ToastManager.show("请输入密码");
                    return;
                }
                if ("".equals(repwd)) {
                    ToastManager.show("请再次输入密码");
                    return;
                }
                // The format check comes before the equality check. Two entries that differ and
                // also fail the format get the format toast, not the mismatch toast.
                if (CheckUtil.isNumberPassword(pwdString) && CheckUtil.isNumberPassword(repwd)) {
                    if (!pwdString.equals(repwd)) {
                        ToastManager.show("两次输入密码不一致，请重输");
                        return;
                    }
                    // Only the MD5 digest from md5_32 is sent, never the plain password. It goes
                    // with the stored token under request code 1, the code the callback expects.
                    WearApi.setPwd(1, StorageUtil.getTokenId(context), Md5Util.getInstance().md5_32(pwdString), callBack);

                } else {
                    ToastManager.show("请输入6位数字密码");
                    return;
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

                    // If the reply lacks result or message, JSONException is thrown. The stack
                    // trace is printed and the dialog stays open with no toast.
                    String result = jo.getString("result");
                    String message = jo.getString("message");
                    if (result.equals("success")) {
                        ToastManager.show(message);
                        dismiss();
                    } else if (result.equals("failed")) {
                        ToastManager.show(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFail(int requestCode, Response<String> data) {

        }

        @Override
        public void onFinish(int requestCode) {

        }
    };
}
