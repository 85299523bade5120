/*
 * Builds the list of non-system apps that have a launcher activity, off the UI thread, and wraps
 * each one as an AppItem. Packages are found by querying MAIN/LAUNCHER activities; the
 * ApplicationInfo for each package is then looked up to test its system flag. The result is sorted
 * by label with AppLabelComparator and handed to the callback on the UI thread.
 */
package app.memory.task;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import app.model.AppItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaunchableAppsTask extends AsyncTask<Void, Void, List<AppItem>> {

    public Context context;
    public LaunchableAppsTask.LaunchableAppsCallback callback;

    public LaunchableAppsTask(Context context, LaunchableAppsTask.LaunchableAppsCallback callback) {
        super();
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected List<AppItem> doInBackground(Void... params) {

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = context.getPackageManager().queryIntentActivities(intent, 0);

        List<AppItem> list = new ArrayList<>();
        // The loop runs once per launcher activity, so a package with several launcher activities
        // is added once for each of them.
        for (ResolveInfo ri : availableActivities) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(ri.activityInfo.packageName, 0);
                // Only apps without FLAG_SYSTEM pass, so preinstalled system apps are dropped.
                if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    list.add(new AppItem(context, ai));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        Collections.sort(list, AppLabelComparator.INSTANCE);
        return list;
    }

    @Override
    protected void onPostExecute(List<AppItem> list) {
        super.onPostExecute(list);
        if (callback != null) {
            callback.onLoaded(list);
        }
    }

    public interface LaunchableAppsCallback {
        void onLoaded(List<AppItem> list);
    }
}
