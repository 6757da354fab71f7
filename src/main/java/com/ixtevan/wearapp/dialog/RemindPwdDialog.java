/*
 * A dialog at 85% of screen width that prompts the user to set a payment password. Its single
 * button closes the dialog and opens PayPasswordActivity from the stored context.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.userCenter.PayPasswordActivity;

public class RemindPwdDialog extends BaseDialog<RemindPwdDialog> {
    private Context context;
    private TextView to_set_pwd;
    private PriorityListener listener;

    public RemindPwdDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.set_pay_pwd_dialog, null);
        to_set_pwd = (TextView) inflate.findViewById(R.id.to_set_pwd);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        to_set_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the activity starts, so it is no longer showing
                // when the user comes back from the password screen.
                dismiss();
                context.startActivity(new Intent(context, PayPasswordActivity.class));
            }
        });

    }

    public interface PriorityListener {
        public void refreshPriorityUI();

    }
}
