/*
 * A dialog at 85% of screen width that shows a description text supplied by the caller. It adds no
 * click handling of its own.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;

public class RechargeExplainDialog extends BaseDialog<RechargeExplainDialog> {
    private Context context;
    private String mDescribe;
    private TextView describe;

    public RechargeExplainDialog(Context context,String describe) {
        super(context);
        this.context = context;
        this.mDescribe=describe;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.report_dialog, null);
        describe=(TextView)inflate.findViewById(R.id.describe);
        // The text is applied once, when the view is created, so a later change to mDescribe is
        // not shown.
        describe.setText(mDescribe);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {


    }


}
