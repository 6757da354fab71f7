/*
 * A full-width dialog that lists refund reasons in a ListView and lets the user pick exactly one.
 * The adapter works directly on the caller's reason list, so selection flags set here stay on
 * those objects after the dialog closes. Tapping a row selects it, clears the others, passes its
 * name to the PriorityListener and closes the dialog. The close_select view only closes the
 * dialog.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.RefundReasonM;

import java.util.List;

public class RefundReasonDialog extends BaseDialog<RefundReasonDialog> {
    private Context context;
    private List<RefundReasonM.Reason> reasons;
    private ListView reason_lv;
    private TextView close_select;
    private PriorityListener listener;

    public RefundReasonDialog(Context context, List<RefundReasonM.Reason> reasons, PriorityListener listener) {
        super(context);
        this.context = context;
        this.reasons = reasons;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        View inflate = View.inflate(context, R.layout.reason_select_lay, null);
        reason_lv = (ListView) inflate.findViewById(R.id.reason_lv);
        close_select = (TextView) inflate.findViewById(R.id.close_select);
        reason_lv.setAdapter(new ReasonAdapter());

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        close_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private class ReasonAdapter extends BaseAdapter {
        /**
         * Caches a row's views so that recycled rows skip findViewById. It is stored as the row's
         * tag.
         */
        class ReasonHolder {
            private TextView reason_name;
            private LinearLayout reason_ll;
            private ImageView select_tag;
        }

        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ReasonHolder vh = null;
            // A null convertView means no recycled row is available, so a new one is inflated and
            // its holder attached. Otherwise the holder is read back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_reasons_layout, null);
                vh = new ReasonHolder();
                vh.reason_ll = (LinearLayout) convertView.findViewById(R.id.reason_ll);
                vh.reason_name = (TextView) convertView.findViewById(R.id.reason_name);
                vh.select_tag = (ImageView) convertView.findViewById(R.id.select_tag);
                convertView.setTag(vh);
            } else {
                vh = (ReasonHolder) convertView.getTag();
            }
            vh.reason_name.setText(reasons.get(position).getName());

            // The icon is set in both branches because a recycled row may still show the previous
            // item's state.
            if (reasons.get(position).getSelect()) {
                vh.select_tag.setImageResource(R.mipmap.icon_checked);
            } else {
                vh.select_tag.setImageResource(R.mipmap.icon_normal);
            }
            // A new listener is created on each bind so that it captures this row's final
            // position.
            vh.reason_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with three reasons and a tap on position 1, the flags become false,
                    // true, false. The listener receives the name of reason 1, once per tap.
                    for (int i = 0; i < reasons.size(); i++) {
                        if (position==i){
                            reasons.get(i).setSelect(true);
                            listener.refreshPriorityUI(reasons.get(i).getName());
                        }else{
                            reasons.get(i).setSelect(false);
                        }
                    }
                    // Redraws the rows with the new flags, then dismisses the dialog.
                    notifyDataSetChanged();
                    dismiss();
                }
            });

            return convertView;
        }
    }

    /**
     * Receives the name of the chosen reason.
     */
    public interface PriorityListener {
        public void refreshPriorityUI(String name);

    }
}
