/*
 * Lists size values as tappable chips where exactly one is highlighted. The isSelected flag on
 * each value drives the styling, and mSelectedPos remembers which entry to clear. A tap moves the
 * flag, stores the chosen id under the "size" key, redraws every row and reports the id in the
 * sizeId argument of the callback.
 */
package com.ixtevan.wearapp.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.home.bean.AttributionBean;
import com.ixtevan.wearapp.utils.StorageUtil;

import java.util.List;

public class CartDialog2Adapter extends BaseQuickAdapter<AttributionBean.Data.Values, BaseViewHolder> {

    private List<AttributionBean.Data.Values> list;

    public void setCallBack(allCheck callBack) {
        mCallBack = callBack;
    }

    private allCheck mCallBack;

    /**
     * Index of the entry currently flagged selected; it starts at 0 when no entry carries the
     * flag.
     */
    private int mSelectedPos = 0;

    private Context context;


    public CartDialog2Adapter(int layoutResId, @Nullable List<AttributionBean.Data.Values> data, Context context) {
        super(layoutResId, data);
        this.list = data;
        this.context = context;
        // The scan does not stop at the first match, so if entries 1 and 3 are both flagged,
        // mSelectedPos ends at 3.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsSelected()) {
                mSelectedPos = i;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttributionBean.Data.Values item) {
        helper.setText(R.id.item_color, item.value);
        // Captured when the row is bound; the click handler below uses this index, not the
        // position at tap time.
        final int position = helper.getAdapterPosition();
        TextView textView = (TextView) helper.getView(R.id.item_color);
        if (item.getIsSelected()) {
            helper.getView(R.id.item_color).setBackgroundResource(R.drawable.button_shape);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.item_color).setBackgroundResource(R.drawable.default_background2);
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }

        helper.getView(R.id.item_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the old entry before flagging the new one keeps a single selection.
                // notifyDataSetChanged then restyles every row, and setCallBack must have been
                // called before the first tap.
                list.get(mSelectedPos).setIsSelected(false);
                mSelectedPos = position;
                list.get(mSelectedPos).setIsSelected(true);
                StorageUtil.setKeyValue(context,"size",""+item.id);
                notifyDataSetChanged();
                mCallBack.OnItemClickListener("",""+item.id);//传选中值
            }
        });

    }

    public interface allCheck {
        void OnItemClickListener(String colorId, String sizeId);
    }



}
