/*
 * Process-wide singleton that keeps a stack of live activities, with the newest on top. It can
 * close every screen above a given activity class, or close all of them and kill the process.
 */
package com.zalvorix.framework.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * The holder class creates the instance lazily on first use, and class loading makes that
     * creation thread-safe.
     */
    public static AppManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭 cls 之上的所有 Activity，回到栈中最近的 cls；栈中没有 cls 时不关闭任何界面
     */
    public void popTo(Class<?> cls) {
        int index = -1;
        // Searching from the top finds the most recent instance. Only an exact class match counts,
        // so subclasses are not matched.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) return;
        // finish() removes nothing from this stack; an entry leaves only when removeActivity is
        // called for it.
        for (int i = activityStack.size() - 1; i > index; i--) {
            activityStack.get(i).finish();
        }
    }

    /**
     * 关闭所有 Activity 并结束进程
     */
    public void exitApp() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            activityStack.get(i).finish();
        }
        activityStack.clear();
        // The process ends right after the finish() calls, before the activities have gone through
        // their destroy callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static class InstanceHolder {
        private static final AppManager INSTANCE = new AppManager();
    }
}
