/*
 * Stores itself in a static field as the process starts, then installs the crash handler and one
 * set of activity lifecycle callbacks. The callbacks keep ActivityManager's list in step with
 * activity creation and destruction, and count started activities to derive the static
 * isBackground flag. isHaveToken reads the saved login token through SPUtils. SPUtils reaches its
 * preferences through instance, so it works only once onCreate has set that field.
 */
package com.belbera.tejiebox.myapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.belbera.tejiebox.utils.ActivityManager;
import com.belbera.tejiebox.utils.CrashHandler;
import com.belbera.tejiebox.utils.SPUtils;

public class MyApp extends Application {

    public static MyApp instance;

    /**
     * True while no activity of the app is started.
     */
    public static boolean isBackground = false;

    private int startedActivities = 0;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the crash handler and anything that calls SPUtils may read instance.
        instance = this;
        CrashHandler.Companion.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Paired with the remove in onActivityDestroyed, so the list holds activities from
                // creation until they are destroyed.
                ActivityManager.INSTANCE.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Opening B over A starts B before A stops, so the count goes 1, 2, 1 and never
                // reaches 0 during the switch.
                startedActivities++;
                isBackground = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                // Only the stop of the last started activity brings the count to 0, and only then
                // does the app count as in the background.
                isBackground = startedActivities == 0;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManager.INSTANCE.remove(activity);
            }
        });
    }

    /**
     * A login token is stored.
     */
    public boolean isHaveToken() {
        // An empty string counts as no token, the same as a missing key.
        return !TextUtils.isEmpty(SPUtils.INSTANCE.getString("login_token", null));
    }
}
