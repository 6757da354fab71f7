package com.ixtevan.wearapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling page whose scroll position the screens follow to fade in their title bar.
 */
public class MyReScrollview extends ScrollView {
    public MyReScrollview(Context context) {
        super(context);
    }

    public MyReScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
