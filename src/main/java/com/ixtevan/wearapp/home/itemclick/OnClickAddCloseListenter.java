package com.ixtevan.wearapp.home.itemclick;

/**
 * Set on ListBaseAdapter through setOnClickAddCloseListenter; nothing is called on it.
 */
public interface OnClickAddCloseListenter {
}
