/*
 * Builds its three cells in code when constructed. Clicks on the two outer cells change the amount
 * by one inside its bounds, and setGoods_storage lowers the amount when the stock drops below it.
 * Both paths share the amount and stock fields and notify the listener after a change, if one is
 * set.
 */
package com.ixtevan.wearapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.wearapp.R;

/**
 * The quantity picker: "-", the amount and "+". The amount starts at 1 and stays between 1 and the
 * stock set with setGoods_storage; each change is reported to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private int amount = 1;
    /**
     * The stock starts at 1, so "+" does nothing until setGoods_storage raises it.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private final TextView tvAmount;
    private final TextView btnDecrease;
    private final TextView btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = addCell("-");
        tvAmount = addCell(String.valueOf(amount));
        btnIncrease = addCell("+");
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(getResources().getColor(R.color.text_color));
        // A minimum width of 32 dp, converted to pixels, keeps the "-" and "+" cells wide enough
        // to tap.
        cell.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(cell, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return cell;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Only ever lowers the amount. Setting the stock to 3 while the amount is 5 makes the
        // amount 3 and tells the listener. A stock below 1 is stored, but the amount stays as it
        // is.
        if (amount > goods_storage && goods_storage >= 1) {
            amount = goods_storage;
            tvAmount.setText(String.valueOf(amount));
            if (mListener != null) {
                mListener.onAmountChange(this, amount);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A click that would cross a bound, such as "-" at 1 or "+" at the stock, returns early
        // without redrawing or notifying.
        if (v == btnDecrease && amount > 1) {
            amount--;
        } else if (v == btnIncrease && amount < goods_storage) {
            amount++;
        } else {
            return;
        }
        tvAmount.setText(String.valueOf(amount));
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * view is the AmountView itself, so one listener can tell several pickers apart.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
