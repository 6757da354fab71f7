package com.ixtevan.wearapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * A time in milliseconds as text in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatUTC(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
