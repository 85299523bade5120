/*
 * Asks the system, in the background, to kill the background processes of each checked app in the
 * given list; unchecked entries are left alone and no result is reported.
 */
package app.memory.task;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import app.model.AppItem;

import support.utils.AppUtils;

import java.util.List;

public class KillBackgroundAppsTask extends AsyncTask<Void, Void, Void> {

    public List<AppItem> apps;
    public ActivityManager activityManager;

    @SuppressLint("WrongConstant")
    public KillBackgroundAppsTask(Context context, List<AppItem> apps) {
        super();
        this.apps = apps;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (AppItem app : AppUtils.copyList(apps)) {
            if (app.checked) {
                // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and only
                // affects processes the system treats as killable.
                activityManager.killBackgroundProcesses(app.applicationInfo.packageName);
            }
        }
        return null;
    }
}
