/*
 * Stand-in for the UpdateAppUtils 2.x updater library (package util; no registry serves it):
 * string resources through the context given to UpdateBuilder.init. Written from the callers.
 */
package util;

import update.UpdateBuilder;

public class StringUtils {
    private StringUtils() {
    }

    public static String getString(int resId) {
        return UpdateBuilder.getContext().getString(resId);
    }
}
