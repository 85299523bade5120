/*
 * Wraps an activity and an app list as a Runnable whose run passes the list to showApps; the
 * Handler it is posted to decides which thread showApps runs on.
 */
package app.base.appmanager;

import android.content.pm.ApplicationInfo;

import com.Dranovel.Cleaner.screen.appManager.AppManagerActivity;

import java.util.List;

/** Hands the loaded apps to the activity on its handler's thread. */
public class AppListRunnable implements Runnable {
    public final AppManagerActivity activity;
    public final List<ApplicationInfo> apps;

    public AppListRunnable(AppManagerActivity activity, List<ApplicationInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void run() {
        activity.showApps(apps);
    }
}
