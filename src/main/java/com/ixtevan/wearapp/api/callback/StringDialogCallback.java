/*
 * Wraps OkGo's string callback so that a progress dialog with the given message shows when a
 * request starts and hides when it finishes. Both steps are skipped once the host activity is
 * destroyed. Subclasses still supply the success handling.
 */
package com.ixtevan.wearapp.api.callback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.ixtevan.wearapp.widget.CustomProgressDialog;

public abstract class StringDialogCallback extends StringCallback {

    private CustomProgressDialog dialog;
    private Activity activity;

    public StringDialogCallback(Activity activity, String msg) {
        // Built up front, so onStart only has to show it; touching outside does not cancel it.
        dialog = new CustomProgressDialog(activity, msg);
        dialog.setCanceledOnTouchOutside(false);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (!activity.isDestroyed()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (!activity.isDestroyed()) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
        // If the activity is already finishing, the dialog just shown is dismissed again so it
        // does not stay over a closing screen.
        if (activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
