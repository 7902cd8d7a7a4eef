/*
 * Formats and parses dates with SimpleDateFormat in the default locale, building a new formatter
 * on every call so no instance is shared between callers.
 */
package com.zalnerio.goodsowner.core.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        // Null or empty text gives null without parsing or logging.
        if (CommonUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            // A parse failure is logged and reported as null, so callers must check the result.
            LoggerUtils.e("parseDate:" + e.getMessage());
            return null;
        }
    }

    public static String getCurrentDate(String pattern) {
        return formatDate(System.currentTimeMillis(), pattern);
    }
}
