package com.ixtevan.wearapp.api;

public class Config {
    // One entry per row of ClassifyFragment's category menu, so its length is the most categories
    // the menu can hold.
    public static final int[] categorizeToolsImg = new int[20];
}
