package com.ixtevan.wearapp.home.itemclick;

import android.view.View;

/**
 * A goods row's check box tapped; gets its state, the group's position and the row's position.
 */
public interface OnClickListenterModel {
    void onItemClick(boolean isChecked, View v, int position, int childPosition);
}
