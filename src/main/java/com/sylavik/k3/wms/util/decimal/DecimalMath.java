/*
 * Static BigDecimal helpers in which sums and differences treat null as zero, and division returns
 * a default value instead of throwing. Division and multiplication accept any Number, convert it
 * through doubleValue and BigDecimal.valueOf, and round HALF_UP to divideScale unless the caller
 * passes a scale. A negative scale falls back to defaultScale. Both scale fields are public,
 * static and mutable, so changing them changes every later call.
 */
package com.sylavik.k3.wms.util.decimal;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * BigDecimal 工具类
 */
public class DecimalMath {


    // 除法和默认的小数位数
    public static int defaultScale = 8;
    /**
     * divide and multiply use this scale by default; defaultScale only replaces negative scales.
     */
    public static int divideScale = 5;

    /**
     * 取BigDecimal列表的和
     */
    public static BigDecimal sum(BigDecimal one, BigDecimal... args) {
        // A null base counts as zero, as does each null argument: sum(null, 2, null) gives 2.
        one = one == null ? BigDecimal.ZERO : one;
        if (args != null) {
            for (BigDecimal arg : args) {
                arg = arg == null ? BigDecimal.ZERO : arg;
                one = one.add(arg);
            }
        }
        return one;
    }


    /**
     * 减法,非负数
     */
    public static BigDecimal subtractNonNegative(BigDecimal one, BigDecimal... args) {
        return subtract(true, one, args);
    }

    /**
     * 减法
     */
    public static BigDecimal subtract(Boolean nonNegative, BigDecimal one, BigDecimal... args) {
        one = one == null ? BigDecimal.ZERO : one;
        if (args != null) {
            for (BigDecimal arg : args) {
                arg = arg == null ? BigDecimal.ZERO : arg;
                one = one.subtract(arg);
            }
        }
        // The clamp applies only after all subtractions: subtractNonNegative(5, 3, 4) gives -2,
        // which becomes 0.
        if (nonNegative && one.compareTo(BigDecimal.ZERO) == -1)
            return BigDecimal.ZERO;
        return one;
    }


    /**
     * 除法
     */
    public static <T extends Number> BigDecimal divide(T one, T two) {
        // divide(1, 3) gives 0.33333; divide(1, 0) gives 0 because the ArithmeticException is
        // caught below.
        return divideOrDefault(one, two, BigDecimal.ZERO);
    }

    /**
     * 除法
     */
    public static <T extends Number> BigDecimal divideOrDefault(T one, T two, BigDecimal defaultValue) {
        return divideScaled(one, two, defaultValue, divideScale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 除法
     */
    public static <T extends Number> BigDecimal divideScaled(T one, T two, BigDecimal defaultValue, int scale, int round) {
        if (one == null || two == null)
            return defaultValue;
        // A scale of -1 becomes 8.
        scale = scale < 0 ? defaultScale : scale;
        try {
            // valueOf goes through Double.toString, so 0.1 stays 0.1. Division by zero, and NaN or
            // infinite inputs that valueOf rejects, are caught and give defaultValue.
            return BigDecimal.valueOf(one.doubleValue()).divide(BigDecimal.valueOf(two.doubleValue()), scale, round);
        } catch (Exception ignore) {
            return defaultValue;
        }
    }

    /**
     * 乘法
     */
    public static <T extends Number> BigDecimal multiply(T one, T two) {
        return multiplyScaled(one, two, divideScale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 乘法
     */
    public static <T extends Number> BigDecimal multiplyScaled(T one, T two, int scale, int round) {
        // Null inputs give ZERO, since there is no default parameter. Unlike division, NaN or
        // infinite inputs are not caught and throw from valueOf.
        if (one == null || two == null)
            return BigDecimal.ZERO;
        scale = scale < 0 ? defaultScale : scale;
        // The result is always set to the given scale: multiply(1.5, 2) gives 3.00000.
        return BigDecimal.valueOf(one.doubleValue()).multiply(BigDecimal.valueOf(two.doubleValue())).setScale(scale, round);
    }

    /**
     * 除法, 默认小数点后8位
     */
    public static BigDecimal scale(BigDecimal one, int amountScale) {
        amountScale = amountScale < 0 ? defaultScale : amountScale;
        // Dividing by 1 only rescales with HALF_UP rounding: scale(1.235, 2) gives 1.24 and
        // scale(2, 3) gives 2.000.
        return one.divide(parseDecimal("1"), amountScale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 是否正数
     */
    public static boolean isPositive(BigDecimal decimal) {
        if (decimal == null) return false;
        // compareTo ignores scale, so 0.000 counts as not positive.
        return decimal.compareTo(BigDecimal.ZERO) > 0;
    }


    /**
     * 字符串转BigDecimal
     */
    public static BigDecimal parseDecimal(String s) {
        // Null or empty text gives ZERO; any other text that is not a number makes the constructor
        // throw NumberFormatException.
        if (TextUtils.isEmpty(s))
            return BigDecimal.ZERO;
        return new BigDecimal(s);
    }

    public static BigDecimal fromDouble(double d) {
        // valueOf uses the double's shortest string form, so fromDouble(0.1) gives 0.1 rather than
        // the exact binary value.
        return BigDecimal.valueOf(d);
    }

    public static String formatPlain(BigDecimal num) {
        // toPlainString never uses exponent notation: a value of 1E+3 prints as 1000.
        return num.toPlainString();
    }

}
