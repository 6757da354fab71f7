/*
 * Dialog listing the given arrival times in a RecyclerView. Tapping a time passes that string to
 * the caller's listener and closes the dialog, and the close control dismisses it without calling
 * the listener. The type value is only stored.
 */
package com.ixtevan.wearapp.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.adapter.ArriveTimeAdapter;

import java.util.ArrayList;

public class DistributionDialog extends BaseDialog<DistributionDialog> {
    private Context context;
    private ArrayList<String> time;
    private RecyclerView recyclerView;
    private ImageView close;
    private PriorityListener listener;
    private String type;

    public DistributionDialog(Context context, ArrayList<String> time, String type, PriorityListener listener) {
        super(context);
        this.context = context;
        this.time = time;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.distribution_dialog, null);
        close = inflate.findViewById(R.id.close);
        recyclerView = inflate.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given the caller's list itself, so the rows show whatever that list
        // holds.
        ArriveTimeAdapter arriveTimeAdapter = new ArriveTimeAdapter(R.layout.item_arrive, time);
        arriveTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter by position; the listener runs before dismiss
                // and must not be null.
                String item = arriveTimeAdapter.getItem(position);
                listener.refreshPriorityUI(item);
                dismiss();
            }
        });
        recyclerView.setAdapter(arriveTimeAdapter);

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

    public interface PriorityListener {
        /**
         * 回传选择的时间
         */
        void refreshPriorityUI(String time);
    }
}
