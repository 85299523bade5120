/*
 * A single screen serves phone boost, CPU cooler and power saving. The feature is passed as an int
 * id in the intent extra: start() writes feature.type and onCreate maps it back with
 * FeatureRegistry.fromId. CPU cooler and power saving also read one battery value into the content
 * text. Launchable apps that are not on the ignore list fill apps. The boost button passes apps to
 * KillBackgroundAppsTask, records the feature as done and opens the result screen.
 */
package com.Dranovel.Cleaner.screen.phoneboost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.adapter.AppAdapter;

import app.base.BaseActivity;
import app.cleaner.core.feature.model.FeatureType;
import app.cleaner.core.util.FeatureRegistry;
import app.memory.task.BatteryStatusTask;
import app.memory.task.KillBackgroundAppsTask;
import app.memory.task.LaunchableAppsTask;
import app.model.AppItem;

import cleaner.app.common.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/** Phone boost, CPU cooler and power saving. */
public class PhoneBoostActivity extends BaseActivity implements LaunchableAppsTask.LaunchableAppsCallback {
    /**
     * The key that start writes and onCreate reads; the literal contains a space.
     */
    public static final String EXTRA_FEATURE = "data feature";
    public FeatureType feature;
    public List<AppItem> apps = new ArrayList<>();
    public AppAdapter adapter;
    public TextView tvContent;
    public Button btnAction;

    public static void start(Context context, FeatureType feature) {
        Intent intent = new Intent(context, PhoneBoostActivity.class);
        // The feature's int id is passed rather than the FeatureType itself.
        intent.putExtra(EXTRA_FEATURE, feature.type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
        // If the extra is missing, the id defaults to 0. The next line dereferences feature, so
        // the activity is expected to be opened through start().
        feature = FeatureRegistry.fromId(getIntent().getIntExtra(EXTRA_FEATURE, 0));
        ((TextView) findViewById(R.id.tv_toolbar)).setText(feature.title);
        tvContent = findViewById(R.id.tv_content);
        adapter = new AppAdapter(apps, true);
        ((RecyclerView) findViewById(R.id.rcv_app)).setAdapter(adapter);
        btnAction = findViewById(R.id.btn_action);
        btnAction.setText(R.string.boost);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setOnClickListener(v -> boost());

        // Phone boost asks for no battery value, so its content text stays as the layout sets it.
        if (feature == FeatureType.CPU_COOLER) {
            // "temperature" selects the reading, and the value is formatted into
            // R.string.boost_temperature.
            new BatteryStatusTask(this, "temperature",
                    value -> tvContent.setText(getString(R.string.boost_temperature, value))).execute();
        } else if (feature == FeatureType.POWER_SAVING) {
            new BatteryStatusTask(this, "level",
                    value -> tvContent.setText(getString(R.string.boost_level, value))).execute();
        }
        // The app list loads for all three features.
        new LaunchableAppsTask(this, this).execute();
    }

    /** Lists the launchable apps less the ignored ones, all ticked. */
    @Override
    public void onLoaded(List<AppItem> list) {
        List<String> ignored = PreferenceUtils.getIgnoredApps();
        for (AppItem app : list) {
            // Ignored apps never enter apps, so they are not passed to KillBackgroundAppsTask.
            if (!ignored.contains(app.applicationInfo.packageName)) {
                apps.add(app);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Ends the ticked apps' background processes, then shows the result. */
    public void boost() {
        // The lines below run as soon as execute() returns. The result screen opens and this
        // activity finishes without waiting for the task.
        new KillBackgroundAppsTask(this, apps).execute();
        // The feature is recorded as done before the result screen opens.
        PreferenceUtils.setActionDone(feature);
        openResultScreen(feature);
        finish();
    }
}
