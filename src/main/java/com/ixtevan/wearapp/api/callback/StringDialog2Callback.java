package com.ixtevan.wearapp.api.callback;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.ixtevan.wearapp.widget.CustomProgressDialog;

/**
 * Like StringDialogCallback, for callers that hold a Context (such as a dialog's) rather than an
 * Activity: shows a progress dialog while the request runs and hides it when it finishes.
 */
public abstract class StringDialog2Callback extends StringCallback {

    private CustomProgressDialog dialog;

    public StringDialog2Callback(Context context, String msg) {
        dialog = new CustomProgressDialog(context, msg);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onFinish() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
