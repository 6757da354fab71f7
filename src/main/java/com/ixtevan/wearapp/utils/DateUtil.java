package com.ixtevan.wearapp.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for times the server sends in milliseconds, and the parts of a countdown.
 */
public class DateUtil {
    public static String toDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    public static String toDate2(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Splits a number of seconds into days, hours, minutes and seconds, two digits each.
     */
    public static ArrayList<String> getDates(long seconds) {
        ArrayList<String> dates = new ArrayList<>();
        dates.add(String.format(Locale.CHINA, "%02d", seconds / 86400));
        dates.add(String.format(Locale.CHINA, "%02d", seconds % 86400 / 3600));
        dates.add(String.format(Locale.CHINA, "%02d", seconds % 3600 / 60));
        dates.add(String.format(Locale.CHINA, "%02d", seconds % 60));
        return dates;
    }
}
