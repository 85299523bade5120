/*
 * Collects the installed applications that have a launch intent, stores them in the shared holder,
 * then schedules the app manager screen to show them. It runs on whatever thread executes it. The
 * callback must be an AppManagerCallback, because it is cast to reach its activity. The list is
 * handed off by posting an AppListRunnable to that activity's handler with a 100 ms delay, and the
 * runnable is also kept on the activity.
 */
package app.memory.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.base.appmanager.AppListRunnable;
import app.base.appmanager.AppManagerCallback;

import com.Dranovel.Cleaner.screen.appManager.AppManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class AppListLoader implements Runnable {
    public final AppListHolder holder;
    public final Context context;
    public final AppListHolder.LoadCallback callback;

    @Override
    @SuppressLint("WrongConstant")
    public void run() {
        List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        ArrayList<ApplicationInfo> list = new ArrayList<>();
        // keep only the applications that can be launched
        for (ApplicationInfo info : installedApplications) {
            // A package whose launch-intent lookup throws is logged and skipped, so one bad entry
            // does not stop the scan.
            try {
                if (context.getPackageManager().getLaunchIntentForPackage(info.packageName) != null) {
                    list.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list is swapped in whole rather than filled in place, so code holding the old
        // reference keeps the previous list.
        holder.apps = list;
        if (callback != null) {
            // With no callback the holder is still updated, but no screen is scheduled.
            AppManagerActivity activity = ((AppManagerCallback) callback).activity;
            AppListRunnable runnable = new AppListRunnable(activity, holder.apps);
            activity.listRunnable = runnable;
            activity.handler.postDelayed(runnable, 100L);
        }
    }

    public AppListLoader(AppListHolder holder, Context context, AppListHolder.LoadCallback loadCallback) {
        this.holder = holder;
        this.context = context;
        this.callback = loadCallback;
    }
}
