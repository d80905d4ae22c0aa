package com.melriza.lib_base;

/**
 * Masking of personal data for display.
 */
public class MaskUtil {

    /** 13812341234 -> 138****1234; text shorter than 7 characters is returned unchanged ("" for null). */
    public static String maskPhone(String phone) {
        if (phone == null) return "";
        String s = phone.trim();
        if (s.length() < 7) return s;
        return s.substring(0, 3) + "****" + s.substring(s.length() - 4);
    }
}
