/*
 * Builds the app-lock screen. A switch stored under the "hide notification" flag is created in
 * code and added to the list's parent view. The launchable apps then load in the background and
 * are shown with tick boxes. Each app's tick comes from whether its package is in
 * PreferenceUtils.getLockedApps, and any tick change rewrites that whole stored list from the
 * current ticks.
 */
package com.Dranovel.Cleaner.lock.activities.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.adapter.AppAdapter;

import app.base.BaseActivity;
import app.memory.task.LaunchableAppsTask;
import app.model.AppItem;
import cleaner.app.common.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/** The app-lock screen: the ticked apps are locked; the switch hides notifications while one is open. */
public class SplashActivity extends BaseActivity {
    public SwitchCompat swHideNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.app_lock);
        RecyclerView rcvApp = findViewById(R.id.rcv_app);
        // The switch is not in the layout; it is inserted at index 1 of the RecyclerView's parent,
        // so it sits right after that parent's first child.
        swHideNotification = new SwitchCompat(this);
        swHideNotification.setText(R.string.hide_notification);
        swHideNotification.setChecked(PreferenceUtils.getFlag("hide notification"));
        // Each flip is saved at once; nothing is saved when the screen closes.
        swHideNotification.setOnCheckedChangeListener((button, checked) ->
                PreferenceUtils.setFlag("hide notification", checked));
        ((ViewGroup) rcvApp.getParent()).addView(swHideNotification, 1);
        View progress = findViewById(R.id.google_progress);
        progress.setVisibility(View.VISIBLE);
        // The progress view stays visible until this callback gets the loaded list and hides it at
        // the end.
        new LaunchableAppsTask(this, list -> {
            List<String> locked = PreferenceUtils.getLockedApps();
            for (AppItem app : list) {
                app.checked = locked.contains(app.applicationInfo.packageName);
            }
            AppAdapter adapter = new AppAdapter(list, true);
            // The stored list is rebuilt from every item rather than patched with the one that
            // changed, so it always matches the ticks on screen. With nothing ticked it stores an
            // empty list.
            adapter.checkListener = app -> {
                List<String> packages = new ArrayList<>();
                for (AppItem item : list) {
                    if (item.checked) packages.add(item.applicationInfo.packageName);
                }
                PreferenceUtils.setLockedApps(packages);
            };
            rcvApp.setAdapter(adapter);
            progress.setVisibility(View.GONE);
        }).execute();
    }
}
