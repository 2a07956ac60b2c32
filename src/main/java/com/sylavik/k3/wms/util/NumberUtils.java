/*
 * Turns numeric strings and BigDecimals into display text without trailing fractional zeros,
 * returning 0 for empty, null or zero input.
 */
package com.sylavik.k3.wms.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * @Description: 数字处理工具类
 */
public final class NumberUtils {

    /**
     * 去除小数点后面的0
     */
    public static String trimTrailingZeros(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        // Only strings with a dot after the first character are trimmed, so 100 keeps its zeros;
        // 12.500 becomes 12.5, and 3.000 becomes 3. and then 3.
        if (number.indexOf(".") > 0) {
            number = number.replaceAll("0+?$", "");//去掉多余的0
            number = number.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return number;
    }

    public static String formatDecimal(BigDecimal number) {
        if (number == null) {
            return "0";
        }
        if (number.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        return number.stripTrailingZeros().toPlainString();
    }
}
