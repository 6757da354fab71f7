/*
 * Keeps one shared Handler on the main looper, so code on any thread can post a Runnable to run on
 * the main thread after a delay.
 */
package com.ixtevan.wearapp.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class UIThread {
    private static final UIThread INSTANCE = new UIThread();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UIThread getInstance() {
        return INSTANCE;
    }

    public void postDelay(Runnable runnable, int delayMillis) {
        // Delay is in milliseconds. Nothing here removes a posted runnable, so it runs once its
        // time comes.
        handler.postDelayed(runnable, delayMillis);
    }
}
