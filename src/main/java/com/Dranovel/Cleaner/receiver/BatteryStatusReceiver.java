/*
 * Reacts to three battery broadcasts and keeps one static flag between them. Plugging in and
 * unplugging clear fullNotified, and plugging in may also launch SmartChargerBoostActivity. A
 * battery-changed event that reports a full level while plugged in sets the flag and posts the
 * charging-finished alert. Battery-changed events keep arriving while charging, and the flag is
 * what limits the alert to once per plug-in.
 */
package com.Dranovel.Cleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.screen.smartCharger.SmartChargerBoostActivity;

import cleaner.app.common.notification.NotificationHelper;
import cleaner.app.common.utils.PreferenceUtils;

/**
 * Battery and screen events from ServiceManager. Plugging in opens smart charging when it is on;
 * a full battery while plugged in gives one alert for each plug-in when "recharger charging
 * finish" is on.
 */
public class BatteryStatusReceiver extends BroadcastReceiver {
    /**
     * Fixed id of the charging-finished alert, separate from the reminder and package notification
     * ids.
     */
    public static final int ID_CHARGING_FINISH = 10010;

    /**
     * Static so that a receiver registered again by a restarted ServiceManager, which gets the
     * sticky battery state at once, does not alert a second time for the same plug-in.
     */
    public static boolean fullNotified;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            fullNotified = false;
            if (PreferenceUtils.getFlag("recharger on")) {
                Intent boost = new Intent(context, SmartChargerBoostActivity.class);
                // NEW_TASK is required because the activity is started from a receiver context
                // that has no task.
                boost.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(boost);
            }
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            // Clearing the flag on unplug as well means the next plug-in can alert again even if
            // its power-connected event is missed.
            fullNotified = false;
        } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // Missing extras read as -1, and the level != -1 test below keeps such events out.
            // Full means level equals scale, for example 100 of 100.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // EXTRA_PLUGGED is 0 on battery and a nonzero source value when plugged in.
            boolean plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
            if (plugged && level != -1 && level == scale && !fullNotified
                    && PreferenceUtils.getFlag("recharger charging finish")) {
                // The flag is set before posting, so later battery events in the same plug-in skip
                // this branch.
                fullNotified = true;
                NotificationHelper.getInstance().notify(ID_CHARGING_FINISH,
                        context.getString(R.string.charging_finished_title),
                        context.getString(R.string.charging_finished_text), null);
            }
        }
    }
}
