package com.ixtevan.wearapp.home.itemclick;

import android.view.View;

/**
 * The checked goods of a cart group changed, so its sum is to be counted again.
 */
public interface OnItemMoneyClickListener {
    void onItemClick(View v, int position);
}
