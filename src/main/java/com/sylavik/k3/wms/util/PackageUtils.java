/*
 * Reads the version name and code of this app or another installed package from the
 * PackageManager, and maps the current UI language to a two-value code.
 */
package com.sylavik.k3.wms.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sylavik.k3.wms.App;

public final class PackageUtils {
    public static String getVersionName() {
        return getVersionName(App.getInstance().getPackageName());
    }

    public static String getVersionName(String packageName) {
        // A blank name returns null without a lookup, and an unknown package also yields null.
        if (isBlank(packageName)) return null;
        try {
            PackageManager pm = App.getInstance().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getVersionCode() {
        return getVersionCode(App.getInstance().getPackageName());
    }

    public static int getVersionCode(String packageName) {
        // -1 is the "unknown" value for a blank name or a package that is not installed.
        if (isBlank(packageName)) return -1;
        try {
            PackageManager pm = App.getInstance().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getLanguageCode() {
        String language = App.getInstance().getResources().getConfiguration().locale
                .getLanguage();
        // Only the suffix is checked: language "zh" gives CN, and any other language, such as "en"
        // or "fr", gives EN.
        if (language.endsWith("zh"))
            language = "CN";
        else
            language = "EN";
        return language;
    }

    /**
     * Null, empty and all-whitespace strings count as blank; for example, "  " is blank but " a"
     * is not.
     */
    private static boolean isBlank(String str) {
        if (str == null) return true;
        for (int i = 0, len = str.length(); i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) return false;
        }
        return true;
    }
}
