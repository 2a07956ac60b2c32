/*
 * Stand-in for the UpdateAppUtils 2.x updater library (package update; no registry serves it):
 * init(Context) keeps the application and follows the resumed activity, on which UpdateAppUtils
 * shows its dialog. Written from the callers.
 */
package update;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class UpdateBuilder {
    private static Application application;
    private static Activity resumedActivity;

    private UpdateBuilder() {
    }

    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumedActivity == activity) resumedActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return application;
    }

    static Activity getResumedActivity() {
        return resumedActivity;
    }
}
