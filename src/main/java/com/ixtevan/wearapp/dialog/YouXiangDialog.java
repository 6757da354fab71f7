/*
 * Shows a fixed layout at a width scale of 0.85 whose one bound control, the close image,
 * dismisses the dialog.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;

public class YouXiangDialog extends BaseDialog<YouXiangDialog> {

    private Context context;
    private ImageView close;

    public YouXiangDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.youxiang_dialog, null);
        close = (ImageView) inflate.findViewById(R.id.close);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Depends on onCreateView having run first, since close is only assigned there.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
