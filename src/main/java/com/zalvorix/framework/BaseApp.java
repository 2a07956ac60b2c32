/*
 * Application base that stores the app context, installs a logcat-forwarding logger and
 * initializes ARouter, once per process at startup before any other component is created.
 */
package com.zalvorix.framework;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridevik.ForwardingTree;
import com.pridevik.LogcatPrinter;
import com.pridevik.Logger;
import com.zalvorix.framework.util.AppContext;

/**
 * 框架的 Application 基类：保存全局 Application，日志输出到 Logcat，初始化路由
 */
public class BaseApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        Logger.plant(new ForwardingTree(new LogcatPrinter()));
        ARouter.init(this);
    }
}
