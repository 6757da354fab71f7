package com.ixtevan.wearapp.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS inbox while the login screen is open: when a message arrives, the first 4 to 6
 * digit number in the newest one is handed to the screen's handler as the verification code.
 */
public class SmsObserver extends ContentObserver {
    public static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
    private final Context context;
    private final Handler handler;
    private final int what;

    public SmsObserver(Context context, Handler handler, int what) {
        super(handler);
        this.context = context;
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onChange(boolean selfChange) {
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(SMS_INBOX, new String[]{"body"}, null, null, "date desc");
        } catch (SecurityException e) {
            // SMS access not granted: the code is typed in by hand.
            return;
        }
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                Matcher matcher = CODE.matcher(cursor.getString(0));
                if (matcher.find()) {
                    handler.obtainMessage(what, matcher.group()).sendToTarget();
                }
            }
        } finally {
            cursor.close();
        }
    }
}
