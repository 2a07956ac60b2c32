/*
 * Wraps named SharedPreferences files with typed get and put helpers, and caches one SpHelper per
 * file name in a static map. init must run before the first getInstance or getDefault call,
 * because the constructor opens the file through the stored context.
 */
package com.sylavik.k3.wms.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SpHelper {

    private static Context appContext;
    /**
     * Lets repeated getInstance calls with the same name reuse one wrapper instead of reopening
     * the preferences.
     */
    private static Map<String, SpHelper> instances = new HashMap<>();
    private SharedPreferences prefs;

    public static void init(Context context) {
        appContext = context;
    }

    public static SpHelper getDefault() {
        return getInstance("");
    }

    public static SpHelper getInstance(String name) {
        // Null, empty and whitespace-only names all map to "spUtils", so getDefault,
        // getInstance(null) and getInstance(" ") share one file.
        if (isBlank(name)) name = "spUtils";
        SpHelper spHelper = instances.get(name);
        if (spHelper == null) {
            spHelper = new SpHelper(name) ;
            instances.put(name, spHelper);
        }
        return spHelper;
    }

    private SpHelper(String name) {
        prefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get sees the new value immediately.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as -1, here and in getLong, so a stored -1 can only be told apart
        // from a missing key by calling contains.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, -1);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    private static boolean isBlank(String str) {
        if (str == null) return true;
        for (int i = 0, len = str.length(); i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) return false;
        }
        return true;
    }
}
