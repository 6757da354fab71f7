package com.ixtevan.wearapp.home.itemclick;

import android.view.View;

/**
 * A cart group's check box changed; gets its state and the group's position.
 */
public interface OnViewItemClickListener {
    void onItemClick(boolean isChecked, View v, int position);
}
