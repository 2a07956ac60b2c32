/*
 * Small string checks: blankness, whitespace removal, and a case-insensitive equality test over
 * any number of values.
 */
package com.sylavik.k3.wms.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 判断字符串是否为空
     *
     * @return true: str is blank
     * false: str is not blank
     */
    public static boolean isBlank(String str) {
        return str == null || TextUtils.isEmpty(str.trim());
    }

    public static String removeWhitespace(String input) {
        if (input != null) {
            // Removes every whitespace character, including the newlines that Base64.DEFAULT
            // output contains.
            return Pattern.compile("\\s*|\t|\r|\n").matcher(input).replaceAll("");
        }
        return "";
    }

    /**
     * Any blank argument gives false. For example, ("Abc", "aBC") is true, ("a", " ") is false,
     * and no arguments at all gives true.
     */
    public static boolean isAllEqualIgnoreCase(String... str) {
        String last = null;
        for (String s : str) {
            if (isBlank(s)) return false;
            if (last != null && !s.equalsIgnoreCase(last)) return false;
            last = s;
        }
        return true;
    }
}
