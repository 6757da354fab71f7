package com.ixtevan.wearapp.utils;

import android.widget.TextView;

public class StringUtils {
    /**
     * Shows the text, or nothing when it is null.
     */
    public static void filtNull(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }
}
