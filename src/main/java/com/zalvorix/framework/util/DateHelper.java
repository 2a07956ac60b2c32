/*
 * Parses day strings in either the compact eight-digit form or the hyphenated form. It counts
 * whole days between two of them and formats a Date with date and time. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between threads.
 */
package com.zalvorix.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：批次属性的日期是 yyyyMMdd 或 yyyy-MM-dd
 */
public class DateHelper {

    private DateHelper() {
    }

    /**
     * 从 start 到 end 的天数，end 在前为负数；任一日期解析不了按 0 天
     */
    public static int daysBetween(String start, String end) {
        // A null argument throws NullPointerException inside parseDay. That exception is caught
        // below along with parse failures, so either case gives 0.
        try {
            Calendar from = toDay(parseDay(start));
            Calendar to = toDay(parseDay(end));
            // 四舍五入，夏令时的一小时不影响整天数
            return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000d);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    private static Date parseDay(String day) throws ParseException {
        // Any hyphen in the string picks the dashed pattern, otherwise the compact one.
        String pattern = day.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(day);
    }

    /**
     * Zeroing the time fields in the default time zone makes the time of day irrelevant to the
     * count.
     */
    private static Calendar toDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
