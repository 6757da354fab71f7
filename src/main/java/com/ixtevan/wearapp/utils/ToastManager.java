package com.ixtevan.wearapp.utils;

import android.widget.Toast;

import com.ixtevan.wearapp.App;

/**
 * Short toasts shown through the application, so any code can show one without a screen at hand.
 */
public class ToastManager {
    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
