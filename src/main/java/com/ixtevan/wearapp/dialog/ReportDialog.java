/*
 * A dialog at 85% of screen width that shows the report_dialog layout and closes when its close
 * view is tapped. onCreateView binds that view and setUiBeforShow attaches the click handler.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;

public class ReportDialog extends BaseDialog<ReportDialog> {
    private Context context;
    private TextView close;

    public ReportDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.report_dialog, null);
        close = (TextView) inflate.findViewById(R.id.close);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
