/*
 * Full-width dialog that inflates the after-sale reason layout, looks up its three reason images
 * and its close control, and wires close to dismiss.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;

public class AfterSaleReasonDialog extends BaseDialog<AfterSaleReasonDialog> {
    private Context context;
    private ImageView iv_paiduo,iv_not_same,iv_other_reason;
    private TextView close;
    public AfterSaleReasonDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View onCreateView() {
        // A scale of 1 makes the dialog take the full width that BaseDialog measures against.
        widthScale(1f);
        View inflate = View.inflate(context, R.layout.after_sale_reason_dialog, null);
        iv_paiduo=inflate.findViewById(R.id.iv_paiduo);
        iv_not_same=inflate.findViewById(R.id.iv_not_same);
        iv_other_reason=inflate.findViewById(R.id.iv_other_reason);

        close=inflate.findViewById(R.id.close);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Relies on close having been looked up in onCreateView.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
