/*
 * Shows a progress view and starts AppListLoader on a new thread, giving it an AppListHolder and
 * an AppManagerCallback bound to this activity. showApps takes a loaded ApplicationInfo list,
 * hides the progress view and turns the list into a tap-to-uninstall screen. onDestroy removes
 * listRunnable from the handler before the activity goes.
 */
package com.Dranovel.Cleaner.screen.appManager;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.adapter.AppAdapter;

import app.base.BaseActivity;
import app.base.appmanager.AppListRunnable;
import app.base.appmanager.AppManagerCallback;
import app.memory.task.AppListHolder;
import app.memory.task.AppListLoader;
import app.model.AppItem;

import java.util.ArrayList;
import java.util.List;

/** App manager: uninstall apps. */
public class AppManagerActivity extends BaseActivity {
    public Handler handler = new Handler();
    public AppListRunnable listRunnable;
    public AppAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.app_uninstall);
        findViewById(R.id.google_progress).setVisibility(View.VISIBLE);
        // Loading runs off the main thread, and showApps changes views, so whatever delivers the
        // list must call showApps on the main thread.
        new Thread(new AppListLoader(new AppListHolder(), this, new AppManagerCallback(this))).start();
    }

    /** Lists the launchable apps; a tap asks the system to uninstall one. */
    public void showApps(List<ApplicationInfo> apps) {
        findViewById(R.id.google_progress).setVisibility(View.GONE);
        List<AppItem> items = new ArrayList<>();
        for (ApplicationInfo info : apps) {
            items.add(new AppItem(this, info));
        }
        adapter = new AppAdapter(items, false);
        adapter.clickListener = app -> startActivity(new Intent(Intent.ACTION_DELETE,
                Uri.parse("package:" + app.applicationInfo.packageName)));
        ((RecyclerView) findViewById(R.id.rcv_app)).setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // This is done before super.onDestroy so that a queued run does not reach the destroyed
        // activity.
        handler.removeCallbacks(listRunnable);
        super.onDestroy();
    }
}
