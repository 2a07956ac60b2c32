/*
 * Stand-in for the Pgyer SDK's crash reporting (com.pgyersdk), which no registry serves: the
 * Pgyer crash service is not part of this build, so registering reports nothing.
 */
package com.pgyersdk.crash;

public class PgyCrashManager {

    private PgyCrashManager() {
    }

    public static void register() {
    }
}
