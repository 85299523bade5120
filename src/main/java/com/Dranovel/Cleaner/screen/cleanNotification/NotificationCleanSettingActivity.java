/*
 * Lets the user pick which apps' notifications the cleaner removes. The launchable apps load in
 * the background, take their ticks from the stored choice and are split into two lists by a fixed
 * set of package names. Each list has its own adapter and a whole-list switch. Every change,
 * whether a single tick or a whole-list switch, goes through save, which rebuilds the stored
 * package list from both lists and resets the two whole-list switches. The main switch turns the
 * cleaner on and off and hides the app lists while it is off.
 */
package com.Dranovel.Cleaner.screen.cleanNotification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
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
import java.util.Arrays;
import java.util.List;

/** Which apps' notifications the cleaner takes away. */
public class NotificationCleanSettingActivity extends BaseActivity {
    /** Social and messaging apps, listed apart from the other apps. */
    public static final List<String> NETWORK_APPS = Arrays.asList("com.facebook.katana",
            "com.facebook.orca", "com.facebook.lite", "com.facebook.mlite", "com.whatsapp",
            "com.instagram.android", "com.twitter.android", "org.telegram.messenger",
            "com.viber.voip", "com.skype.raider", "com.snapchat.android", "jp.naver.line.android",
            "com.zing.zalo", "com.tencent.mm", "com.kakao.talk", "com.discord");

    public ImageView imActionToolbar;
    public ImageView imBackToolbar;
    public View llListApp;
    public View llNetworkApp;
    public View llThirdApp;
    public GoogleProgressBar mGoogleProgressBar;
    public RecyclerView rcvNetwork;
    public RecyclerView rcvThirdParty;
    public SwitchCompat swCleanNotification;
    public SwitchCompat swNetworkAll;
    public SwitchCompat swThirdAppAll;
    public TextView tvToolbar;
    /**
     * Both lists are filled once by the load callback and afterwards only changed in place; save
     * and click read them directly.
     */
    public List<AppItem> networkApps = new ArrayList<>();
    public List<AppItem> thirdApps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_setting);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.notification_manager);
        imActionToolbar.setVisibility(View.VISIBLE);
        // The app-list panel shows only while the cleaner is on, matching what click does when the
        // main switch changes.
        swCleanNotification.setChecked(PreferenceUtils.isNotificationCleanerEnabled());
        llListApp.setVisibility(swCleanNotification.isChecked() ? View.VISIBLE : View.GONE);
        mGoogleProgressBar.setVisibility(View.VISIBLE);
        new LaunchableAppsTask(this, list -> {
            List<String> chosen = PreferenceUtils.getCleanNotificationApps();
            for (AppItem app : list) {
                // Each app lands in exactly one list: the network list if its package is in
                // NETWORK_APPS, otherwise the third-party list.
                app.checked = chosen.contains(app.applicationInfo.packageName);
                (NETWORK_APPS.contains(app.applicationInfo.packageName) ? networkApps : thirdApps).add(app);
            }
            rcvNetwork.setAdapter(newAdapter(networkApps));
            rcvThirdParty.setAdapter(newAdapter(thirdApps));
            // An empty group hides its whole section, including its whole-list switch.
            llNetworkApp.setVisibility(networkApps.isEmpty() ? View.GONE : View.VISIBLE);
            llThirdApp.setVisibility(thirdApps.isEmpty() ? View.GONE : View.VISIBLE);
            mGoogleProgressBar.setVisibility(View.GONE);
            // Set only after the ticks are known; for example, three network apps with two ticked
            // leave swNetworkAll off.
            swNetworkAll.setChecked(allChecked(networkApps));
            swThirdAppAll.setChecked(allChecked(thirdApps));
        }).execute();
    }

    /**
     * Both adapters use the same listener, so a tick in either list saves both lists together.
     */
    public AppAdapter newAdapter(List<AppItem> apps) {
        AppAdapter adapter = new AppAdapter(apps, true);
        adapter.checkListener = app -> save();
        return adapter;
    }

    /**
     * An empty list returns true, so an empty group's switch reads as on while its section is
     * hidden.
     */
    public static boolean allChecked(List<AppItem> apps) {
        for (AppItem app : apps) {
            if (!app.checked) return false;
        }
        return true;
    }

    /** Stores the switched-on apps; a whole-list switch shows on when all its apps are. */
    public void save() {
        List<String> chosen = new ArrayList<>();
        // The copy joins both lists so one pass covers every app, network apps first and then
        // third-party ones.
        List<AppItem> apps = new ArrayList<>(networkApps);
        apps.addAll(thirdApps);
        for (AppItem app : apps) {
            if (app.checked) chosen.add(app.applicationInfo.packageName);
        }
        // This replaces the stored list entirely; with nothing ticked it stores an empty list.
        PreferenceUtils.setCleanNotificationApps(chosen);
        swNetworkAll.setChecked(allChecked(networkApps));
        swThirdAppAll.setChecked(allChecked(thirdApps));
    }

    /**
     * Dispatches by view id, and ids not listed do nothing. The toolbar action opens the list of
     * cleaned notifications.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.id_menu_toolbar:
                startActivity(new Intent(this, NotificationCleanActivity.class));
                break;
            case R.id.sw_clean_notification:
                // The switch is read after its state has changed, so the stored flag follows what
                // is shown.
                PreferenceUtils.setNotificationCleanerEnabled(swCleanNotification.isChecked());
                llListApp.setVisibility(swCleanNotification.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.sw_network_all:
            case R.id.sw_third_app_all: {
                // The clicked switch's id picks both the list to rewrite and the RecyclerView to
                // redraw. For example, turning on sw_third_app_all ticks every third-party app and
                // stores them along with the current network ticks.
                SwitchCompat all = (SwitchCompat) view;
                RecyclerView list = view.getId() == R.id.sw_network_all ? rcvNetwork : rcvThirdParty;
                for (AppItem app : view.getId() == R.id.sw_network_all ? networkApps : thirdApps) {
                    app.checked = all.isChecked();
                }
                // Before the load finishes the adapter is null and the list is still empty, so
                // only save has any effect.
                if (list.getAdapter() != null) list.getAdapter().notifyDataSetChanged();
                save();
                break;
            }
        }
    }
}
