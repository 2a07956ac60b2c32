/*
 * Reads and writes int and long values in one private SharedPreferences file named by the public
 * prefName field, so reassigning that field points every later call at a different file.
 */
package com.sylavik.k3.wms.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 普通数据缓存工具类
 */
public class PrefsUtils {
    public static String prefName = "TrineaAndroidCommon";

    /**
     * 保存 int 值
     *
     * @param key
     */
    public static boolean putInt(Context context, String key, int data) {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, data);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public static int getInt(Context context, String key) {
        // Returns -1 for a missing key, which cannot be told apart from a stored -1.
        return getIntWithDefault(context, key, -1);
    }

    public static int getIntWithDefault(Context context, String key, int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key) {
        return getLongWithDefault(context, key, -1);
    }

    public static long getLongWithDefault(Context context, String key, long defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Reading a key stored with putInt as a long throws ClassCastException from
        // SharedPreferences.
        return preferences.getLong(key, defaultValue);
    }
}
