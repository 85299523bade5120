/*
 * Lists launchable apps through an adapter over the activity's own apps list, which is filled when
 * LaunchableAppsTask calls back onLoaded. A tap marks every other app as checked, runs
 * KillBackgroundAppsTask over the list and starts the tapped app.
 */
package com.Dranovel.Cleaner.screen.gameboost;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.adapter.AppAdapter;

import app.base.BaseActivity;
import app.memory.task.KillBackgroundAppsTask;
import app.memory.task.LaunchableAppsTask;
import app.model.AppItem;

import java.util.ArrayList;
import java.util.List;

/** Game booster: a tap ends the other apps' background processes and launches the tapped app. */
public class GameBoostActivity extends BaseActivity implements LaunchableAppsTask.LaunchableAppsCallback {
    public List<AppItem> apps = new ArrayList<>();
    public AppAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.game_booster);
        adapter = new AppAdapter(apps, false);
        adapter.clickListener = this::boost;
        ((RecyclerView) findViewById(R.id.rcv_app)).setAdapter(adapter);
        new LaunchableAppsTask(this, this).execute();
    }

    @Override
    public void onLoaded(List<AppItem> list) {
        // Appends to the very list the adapter holds, so notifyDataSetChanged is enough to show
        // the new items.
        apps.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void boost(AppItem game) {
        for (AppItem app : apps) {
            // Compares by identity, leaving the tapped item as the only unchecked entry in the
            // list handed to the kill task.
            app.checked = app != game;
        }
        new KillBackgroundAppsTask(this, apps).execute();
        // The app is started right after execute, without waiting for the kill task to finish.
        startActivity(getPackageManager().getLaunchIntentForPackage(game.applicationInfo.packageName));
    }
}
