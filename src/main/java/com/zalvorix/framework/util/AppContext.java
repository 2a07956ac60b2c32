/*
 * Static holder for the Application object, set through init and read anywhere afterwards.
 */
package com.zalvorix.framework.util;

import android.app.Application;

/**
 * 全局 Application，BaseApp 创建时设置
 */
public class AppContext {
    private static Application application;

    private AppContext() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * Returns null until init has run.
     */
    public static Application getApplication() {
        return application;
    }
}
