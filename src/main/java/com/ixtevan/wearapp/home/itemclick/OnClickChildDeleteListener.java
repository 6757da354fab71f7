package com.ixtevan.wearapp.home.itemclick;

import android.view.View;

/**
 * Delete tapped on a goods row of a cart group; gets the row's cart id.
 */
public interface OnClickChildDeleteListener {
    void onItemClick(View v, int cartId);
}
