/*
 * Formats times with SimpleDateFormat, using one static formatter field that each call replaces
 * with a new instance before formatting.
 */
package com.sylavik.k3.wms.util;

import com.sylavik.k3.wms.App;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {

    private static SimpleDateFormat formatter = null;

    /**
     * 获取当前的小时
     */
    public static String getCurrentHour() {
        formatter = new SimpleDateFormat("HH");
        return formatter.format(new Date());
    }

    /**
     * 按指定格式格式化时间
     */
    public static String formatTime(String format, long timeInMils) {
        formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(timeInMils));
    }


    /**
     * Formats App.getSystemTime() as year-month-day hour:minute. Only when that result is blank
     * does it fall back to a date-only string from the device clock.
     */
    public static String getCurrentDateTime() {
        // 使用 SimpleDateFormat 获取当前时间
        String formattedTime = DateUtils2.formatTime("yyyy-MM-dd HH:mm", App.getSystemTime());
        if (!StringUtils.isBlank(formattedTime)) {
            return formattedTime;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

}
