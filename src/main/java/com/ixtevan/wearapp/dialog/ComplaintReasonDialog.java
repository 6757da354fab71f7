/*
 * Full-width dialog listing complaint reasons in a ListView. Tapping a row marks that reason as
 * the only selected one, sends its name to the caller's listener and closes. The reasons list is
 * stored by reference, so the select flags written by the adapter land in the caller's objects.
 * Those flags show as check marks the next time a dialog is built from the same list.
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
import com.ixtevan.wearapp.user.bean.ComplaintBean;

import java.util.List;

public class ComplaintReasonDialog extends BaseDialog<ComplaintReasonDialog> {
    private Context context;
    private ListView reason_lv;
    /**
     * Shared with the caller; row clicks rewrite every item's select flag.
     */
    private List<ComplaintBean.Data>reasons;
    private TextView close_select;
    /**
     * Called without a null check on every row click, so it must be non-null.
     */
    private PriorityListener listener;


    public ComplaintReasonDialog(Context context, List<ComplaintBean.Data>reasons,PriorityListener listener){
        super(context);
        this.context = context;
        this.reasons=reasons;
        this.listener=listener;
    }
    @Override
    public View onCreateView() {
        widthScale(1f);
        View inflate = View.inflate(context, R.layout.reason_select_lay, null);
        reason_lv = (ListView)inflate.findViewById(R.id.reason_lv);
        close_select=(TextView)inflate.findViewById(R.id.close_select);
        // The adapter reads reasons directly, so the list must be non-null before the view is
        // created.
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

    private class ReasonAdapter extends BaseAdapter{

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
            ReasonHolder holder;
            // Rows are recycled: a row is inflated and its views cached in a holder only when
            // convertView is null, and otherwise the cached holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_reasons_layout, null);
                holder = new ReasonHolder();
                holder.reason_ll = (LinearLayout)convertView.findViewById(R.id.reason_ll);
                holder.reason_name = (TextView)convertView.findViewById(R.id.reason_name);
                holder.select_tag=(ImageView) convertView.findViewById(R.id.select_tag);
                convertView.setTag(holder);
            } else {
                holder = (ReasonHolder) convertView.getTag();
            }

            holder.reason_name.setText(reasons.get(position).name);
            // The icon is set in both branches so a recycled row never keeps a stale check mark.
            if(reasons.get(position).getSelect()){
                holder.select_tag.setImageResource(R.mipmap.icon_checked);
            }else{
                holder.select_tag.setImageResource(R.mipmap.icon_normal);
            }

            // A new listener on each bind captures this row's position.
            holder.reason_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selects the tapped item and clears all others, leaving exactly one selected;
                    // tapping position 2 of 4 sets items 0, 1 and 3 false, sets 2 true and calls
                    // the listener once with item 2's name.
                    for(int i=0;i<reasons.size();i++){
                        if(position==i){
                            reasons.get(i).setSelect(true);
                            listener.refreshPriorityUI(reasons.get(i).name);
                        }else{
                            reasons.get(i).setSelect(false);
                        }

                    }
                    notifyDataSetChanged();
                    dismiss();

                }
            });
            return convertView;
        }
        class ReasonHolder {

            private LinearLayout reason_ll;
            private TextView reason_name;
            private ImageView select_tag;
        }
    }

    public interface PriorityListener {
        /**
         * 回传选择的原因
         */
        void refreshPriorityUI(String reason);
    }
}
