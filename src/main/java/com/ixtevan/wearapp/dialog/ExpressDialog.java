/*
 * Dialog at 85% of the screen width that shows an order's delivery company and tracking number,
 * read from the order detail passed in.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.OrderDetailBean;

public class ExpressDialog extends BaseDialog<ExpressDialog> {
    private Context context;
    private TextView express_name,express_number;
    private OrderDetailBean bean;
    public ExpressDialog(Context context, OrderDetailBean bean) {
        super(context);
        this.context=context;
        this.bean=bean;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context,R.layout.express_dialog,null);
        express_name =inflate.findViewById(R.id.express_name);
        express_number =inflate.findViewById(R.id.express_number);
        // bean and bean.data must be non-null when the view is built, and the text is read only
        // once, at that point.
        express_name.setText(bean.data.deliveryCompany);
        express_number.setText(bean.data.deliveryNo);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
}
