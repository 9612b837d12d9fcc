package com.minoza.core.methods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date texts of the server ("yyyy-MM-dd HH:mm:ss") in the forms the screens show.
 */
public class DateUtil {

    /**
     * "2026-12-17 15:30:00" gives "17 December 2026, 3:30 PM". Text of another form comes back
     * unchanged.
     */
    public static String longdateformat(String date) {
        try {
            return new SimpleDateFormat("d MMMM yyyy, h:mm a", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
