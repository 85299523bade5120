/*
 * Handles each alarm by its action string. The repeat tag restarts ServiceManager, and the four
 * reminder tags each post a notification for one feature through remind. remind checks the global
 * alarm switch, that feature's stored time and whether notifications can be shown. Only the
 * junk-file alarm schedules itself again here, recording when it last reminded before setting the
 * next alarm.
 */
package com.Dranovel.Cleaner.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.screen.main.MainActivity;
import com.Dranovel.Cleaner.service.ServiceManager;

import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.notification.NotificationHelper;
import cleaner.app.common.utils.PreferenceUtils;
import support.utils.AppUtils;

/** Receives the alarms that AppUtils.scheduleAlarm sets, by their tag. */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is the tag given when the alarm was scheduled; an unknown tag matches no
        // branch and does nothing.
        String tag = intent.getAction();
        if ("action_repeat_service".equals(tag)) {
            context.startService(new Intent(context, ServiceManager.class));
        } else if ("alarm phone boost".equals(tag)) {
            // Each feature has its own id, 10004 to 10007, which is also used as the PendingIntent
            // request code, so the four reminders' tap intents stay apart.
            remind(context, 10004, FeatureType.PHONE_BOOST, "time alarm phone boost", R.string.reminder_phone_boost);
        } else if ("alarm cpu cooler".equals(tag)) {
            remind(context, 10005, FeatureType.CPU_COOLER, "time alarm cpu cooller", R.string.reminder_cpu_cooler);
        } else if ("alarm battery save".equals(tag)) {
            remind(context, 10006, FeatureType.POWER_SAVING, "time alarm battery save", R.string.reminder_battery_save);
        } else if ("alarm junk file".equals(tag)) {
            remind(context, 10007, FeatureType.JUNK_FILES, "time alarm junk file", R.string.reminder_junk_files);
            // 0 turns the junk reminder off, so the chain stops there.
            if (PreferenceUtils.getJunkFileAlarmTime() != 0) {
                PreferenceUtils.preferences.edit().putLong("time last junk remind", System.currentTimeMillis()).apply();
                // The chain goes on whenever the junk alarm time is not 0, even if remind showed
                // nothing, for example when alarms are switched off globally.
                AppUtils.scheduleAlarm(context, "alarm junk file", AppUtils.getJunkFileAlarmDelay(false));
            }
        }
    }

    /** Reminder notification id whose tap opens MainActivity on the feature; timeKey 0 means off. */
    private static void remind(Context context, int id, FeatureType feature, String timeKey, int text) {
        // Any one of three checks stops the reminder: the global alarm switch is off, no time is
        // stored under timeKey (a missing key reads as 0), or notifications cannot be shown.
        if (!PreferenceUtils.isAlarmEnabled() || PreferenceUtils.preferences.getLong(timeKey, 0) == 0
                || !AppUtils.canShowNotification()) {
            return;
        }
        // NEW_TASK is needed because a receiver has no activity task, and CLEAR_TOP clears
        // activities above an existing MainActivity. The extra carries feature.type so
        // MainActivity knows which feature to open.
        Intent open = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("alarm open funtion", feature.type);
        // FLAG_UPDATE_CURRENT gives an existing pending intent with the same request code this
        // intent's extras, so a tap always carries the current feature.
        NotificationHelper.getInstance().notify(id, context.getString(feature.title), context.getString(text),
                PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
