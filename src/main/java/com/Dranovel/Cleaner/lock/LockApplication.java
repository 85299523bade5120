/*
 * Application subclass whose onCreate first binds PreferenceUtils to the default preferences,
 * records the first launch time once, then registers a lifecycle tracker that other code reads
 * through the static activityTracker.
 */
package com.Dranovel.Cleaner.lock;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.litepal.LitePalApplication;

import cleaner.app.common.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app: sets up the preferences, stores the install time at the first start and keeps track of
 * the activity in front.
 */
public class LockApplication extends LitePalApplication {
    /** BaseActivity instances between their onCreate and onDestroy. */
    public static final List<Activity> activities = new ArrayList<>();
    public static final ActivityTracker activityTracker = new ActivityTracker();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any PreferenceUtils call, since every method there dereferences
        // preferences.
        PreferenceUtils.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // contains keeps the first value, so later launches never overwrite the install time.
        if (!PreferenceUtils.preferences.contains("time install app")) {
            PreferenceUtils.preferences.edit().putLong("time install app", System.currentTimeMillis()).apply();
        }
        // Registered in onCreate, so every activity created afterwards is tracked.
        registerActivityLifecycleCallbacks(activityTracker);
    }

    /** Knows the activity now in front (resumed), or null. */
    public static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private Activity currentActivity;

        public Activity getCurrentActivity() {
            return currentActivity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume overwrites the value, so the last activity to resume counts as in front.
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Clears only if the paused activity is still the recorded one, so a pause arriving
            // after another activity's resume leaves the newer one in place.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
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
    }
}
