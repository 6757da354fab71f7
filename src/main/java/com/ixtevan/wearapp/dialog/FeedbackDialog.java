/*
 * Dialog at 85% of the screen width whose close text dismisses it and then notifies the caller
 * through the listener.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;

public class FeedbackDialog extends BaseDialog<FeedbackDialog> {
    private Context context;
    private TextView close;
    private PriorityListener listener;

    public FeedbackDialog(Context context, PriorityListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.feedback_dialog, null);
        // The only view this dialog looks up.
        close= (TextView) inflate.findViewById(R.id.close);

        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss, so the caller reacts once the dialog is closing; the
                // listener must not be null.
                listener.refreshPriorityUI();
            }
        });
    }
    public interface PriorityListener {
        void refreshPriorityUI();
    }
}
