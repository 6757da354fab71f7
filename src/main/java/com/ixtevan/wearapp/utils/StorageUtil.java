package com.ixtevan.wearapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (SharedPreferences): the login token ("token", "" when logged out), the
 * user id ("userId"), the chosen and located coordinates and place, and flags. A key never set reads
 * as "".
 */
public class StorageUtil {
    private static final String NAME = "wearapp";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setKeyValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getTokenId(Context context) {
        return getValue(context, "token");
    }

    public static String getUserId(Context context) {
        return getValue(context, "userId");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
