/*
 * Reports when the app as a whole enters or leaves the foreground by counting started activities
 * through one Application lifecycle callback.
 */
package com.sylavik.k3.wms.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker {
    private LifecycleListener listener;
    private Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {

        // Number of activities that have started but not yet stopped; only the 0-to-1 and 1-to-0
        // transitions notify the listener.
        private int count = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // When switching activities, the new one starts before the old one stops, so the count
            // goes 1, 2, 1 and no foreground or background event fires.
            count++;
            if (count == 1) {
                if (listener != null) {
                    listener.onForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            count--;

            if (count == 0) {
                if (listener != null) {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Each call replaces the listener and registers the callbacks with the application again.
     */
    public void register(Application application, LifecycleListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public interface LifecycleListener {
        void onForeground();

        void onBackground();
    }
}
