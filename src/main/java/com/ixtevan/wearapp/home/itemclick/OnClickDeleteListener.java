package com.ixtevan.wearapp.home.itemclick;

import android.view.View;

/**
 * Delete tapped in the cart; gets the cart ids to delete as text: a group's ids each followed by a
 * comma, or one row's id.
 */
public interface OnClickDeleteListener {
    void onItemClick(View v, String ids);
}
