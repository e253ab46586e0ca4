/*
 * Gives the current local time as text through one lazily created shared instance. Each call
 * builds its own SimpleDateFormat, which is not thread-safe to share.
 */
package com.brimelix.pzz.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static DateUtil instance;

    public static DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    /**
     * Now, as yyyy-MM-dd HH:mm:ss.
     */
    public String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
