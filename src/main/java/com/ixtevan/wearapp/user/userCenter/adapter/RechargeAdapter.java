/*
 * Shows recharge options as single-choice tiles with the amount and a remark. Styling depends on
 * whether the tile is selected and on the item type: "0" uses the yellow drawables and colour, "1"
 * uses the red colour and the other drawables. A selected tile uses white text and icon2. Tapping
 * a tile stores its position, redraws every tile and reports the position to the listener. Taps on
 * the explanation text go to the base adapter's child-click listener.
 */
package com.ixtevan.wearapp.user.userCenter.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.wearapp.R;
import com.ixtevan.wearapp.user.bean.RechargeBean;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean.Data, BaseViewHolder> {
    private PriorityListener listener;
    /**
     * -5 matches no adapter position, so no tile is selected at first.
     */
    private int selectedPosition = -5;//默认为-5

    public RechargeAdapter(int layoutResId, @Nullable List<RechargeBean.Data> data, PriorityListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean.Data item) {
        // Final so the tile's click listener stores the position this tile was bound at.
        final int position = helper.getAdapterPosition();

        // amount + "" turns the number into text; for example, an amount of 100 displays "100".
        helper.setText(R.id.price, item.amount + "").setText(R.id.mark, item.remark);

        RelativeLayout rl_bac = helper.getView(R.id.rl_bac);
        TextView recharge_explain = helper.getView(R.id.recharge_explain);
        TextView money_tag = helper.getView(R.id.money_tag);
        TextView price = helper.getView(R.id.price);
        // The fake-bold flag is set on the text paint at every bind, so it also applies to
        // recycled tiles.
        price.getPaint().setFakeBoldText(true);
        money_tag.getPaint().setFakeBoldText(true);
        TextView mark = helper.getView(R.id.mark);
        ImageView iv_explain = helper.getView(R.id.iv_explain);

        // Taps on the explanation text reach the caller's item-child click listener, not the
        // tile's selection logic.
        helper.addOnClickListener(R.id.recharge_explain);

        helper.itemView.setSelected(selectedPosition == position);


        // Only types "0" and "1" are styled; any other type keeps the background and colours from
        // the tile's previous binding. "0".equals(item.type) also tolerates a null type.
        if (selectedPosition == position) {
            if ("0".equals(item.type)) {
                rl_bac.setBackgroundResource(R.drawable.tag_selected_yellow);
                recharge_explain.setTextColor(mContext.getResources().getColor(R.color.white));
                money_tag.setTextColor(mContext.getResources().getColor(R.color.white));
                price.setTextColor(mContext.getResources().getColor(R.color.white));
                mark.setTextColor(mContext.getResources().getColor(R.color.white));
                iv_explain.setImageResource(R.mipmap.icon2);
            } else if ("1".equals(item.type)) {
                rl_bac.setBackgroundResource(R.drawable.tag_selected);
                recharge_explain.setTextColor(mContext.getResources().getColor(R.color.white));
                money_tag.setTextColor(mContext.getResources().getColor(R.color.white));
                price.setTextColor(mContext.getResources().getColor(R.color.white));
                mark.setTextColor(mContext.getResources().getColor(R.color.white));
                iv_explain.setImageResource(R.mipmap.icon2);
            }

        } else {
            if ("0".equals(item.type)) {
                rl_bac.setBackgroundResource(R.drawable.tag_unselected_yellow);
                recharge_explain.setTextColor(mContext.getResources().getColor(R.color.common_yellow));
                money_tag.setTextColor(mContext.getResources().getColor(R.color.common_yellow));
                price.setTextColor(mContext.getResources().getColor(R.color.common_yellow));
                mark.setTextColor(mContext.getResources().getColor(R.color.common_yellow));
                iv_explain.setImageResource(R.mipmap.icon3);
            } else if ("1".equals(item.type)) {
                rl_bac.setBackgroundResource(R.drawable.tag_unselected2);
                recharge_explain.setTextColor(mContext.getResources().getColor(R.color.common_red));
                money_tag.setTextColor(mContext.getResources().getColor(R.color.common_red));
                price.setTextColor(mContext.getResources().getColor(R.color.common_red));
                mark.setTextColor(mContext.getResources().getColor(R.color.common_red));
                iv_explain.setImageResource(R.mipmap.icon1);
            }

        }

        rl_bac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one position is tracked, so all tiles are redrawn to clear the old
                // highlight; the listener then receives the new index.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.refreshPriorityUI(selectedPosition);
            }
        });


    }

    public interface PriorityListener {
        public void refreshPriorityUI(int position);
    }
}
