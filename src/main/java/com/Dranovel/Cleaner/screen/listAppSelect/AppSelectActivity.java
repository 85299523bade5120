/*
 * Loads the launchable apps in the background through LaunchableAppsTask, which hands them back to
 * onLoaded on this activity. onLoaded sets each app's checked flag from the stored ignore list and
 * appends the app to apps, the list the adapter was built over. clickBack builds a fresh ignore
 * list from every app whose checked flag is set, stores it in place of the old one, and closes the
 * screen.
 */
package com.Dranovel.Cleaner.screen.listAppSelect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.adapter.AppAdapter;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import app.base.BaseActivity;
import app.memory.task.LaunchableAppsTask;
import app.model.AppItem;

import cleaner.app.common.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/** The ignore list: apps that the boost leaves alone. */
public class AppSelectActivity extends BaseActivity implements LaunchableAppsTask.LaunchableAppsCallback {
    public ImageView imActionToolbar;
    public ImageView imBack;
    public GoogleProgressBar mGoogleProgressBar;
    public RecyclerView rcvApp;
    public TextView tvContent;
    public TextView tvToolbar;
    /**
     * Only onLoaded fills this list, and clickBack reads its checked flags.
     */
    public List<AppItem> apps = new ArrayList<>();
    public AppAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.ignore_list);
        imActionToolbar.setVisibility(View.VISIBLE);
        tvContent.setText(R.string.ignore_list_content);
        adapter = new AppAdapter(apps, true);
        rcvApp.setAdapter(adapter);
        // The progress bar stays visible until onLoaded hides it.
        mGoogleProgressBar.setVisibility(View.VISIBLE);
        // The activity is both the task's context and the callback that receives the list.
        new LaunchableAppsTask(this, this).execute();
    }

    /** Lists the launchable apps with the ignored ones ticked. */
    @Override
    public void onLoaded(List<AppItem> list) {
        mGoogleProgressBar.setVisibility(View.GONE);
        List<String> ignored = PreferenceUtils.getIgnoredApps();
        for (AppItem app : list) {
            // Each app's flag is overwritten from the stored list, so the ticks match what was
            // saved. With ignored = ["a.b"], only the app with package "a.b" starts ticked.
            app.checked = ignored.contains(app.applicationInfo.packageName);
            // Apps are appended to the list; the list is not cleared first.
            apps.add(app);
        }
        adapter.notifyDataSetChanged();
    }

    /** Saves the ticked apps as the ignore list and closes. */
    public void clickBack(View view) {
        // The list is built from scratch, so an app that was unticked drops out of the stored
        // list. If onLoaded has not run yet, apps is empty and an empty list is stored.
        List<String> ignored = new ArrayList<>();
        for (AppItem app : apps) {
            if (app.checked) {
                ignored.add(app.applicationInfo.packageName);
            }
        }
        PreferenceUtils.setIgnoredApps(ignored);
        finish();
    }
}
