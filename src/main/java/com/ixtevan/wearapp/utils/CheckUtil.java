package com.ixtevan.wearapp.utils;

public class CheckUtil {
    /**
     * An 11-digit mainland mobile number starting with 13 to 19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * The payment password: exactly six digits.
     */
    public static boolean isNumberPassword(String password) {
        return password != null && password.matches("\\d{6}");
    }
}
