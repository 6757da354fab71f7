package com.ixtevan.wearapp.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A plain progress dialog showing a message while a request runs.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, String msg) {
        super(context);
        setMessage(msg);
    }
}
