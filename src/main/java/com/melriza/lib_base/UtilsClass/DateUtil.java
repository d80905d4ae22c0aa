package com.melriza.lib_base.UtilsClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date comparison on yyyy-MM-dd text.
 */
public class DateUtil {

    /**
     * Compares a start and an end date: 0 = a date can't be read, 1 = start is after end,
     * 2 = same day, 3 = start is before end. Callers reject 0 and 1.
     */
    public static int getTimeCompareSize(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            Date s = format.parse(start.trim());
            Date e = format.parse(end.trim());
            int c = s.compareTo(e);
            return c > 0 ? 1 : c == 0 ? 2 : 3;
        } catch (ParseException | NullPointerException ex) {
            return 0;
        }
    }
}
