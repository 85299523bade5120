/*
 * Turns package install and removal broadcasts into notifications. This happens only when the
 * real-time protection flag is on and the event is not part of an update. An install then points
 * to the antivirus screen and a removal to the junk-file screen, each behind its own flag. Both go
 * through show, which builds the tap intent and posts the notification.
 */
package com.Dranovel.Cleaner.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.screen.antivirus.AntivirusActivity;
import com.Dranovel.Cleaner.screen.junkfile.JunkFileActivity;

import cleaner.app.common.notification.NotificationHelper;
import cleaner.app.common.utils.PreferenceUtils;

/** Package added and removed events from ServiceManager. */
public class PackageRecerver extends BroadcastReceiver {
    /**
     * Separate ids keep install and removal notifications, and their pending intents, apart from
     * each other.
     */
    public static final int ID_INSTALLED = 10008;
    public static final int ID_REMOVED = 10009;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An update comes as a removal and an addition that are both replacing: it is neither.
        if (!PreferenceUtils.getFlag("protection real time") || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        // Both the action and that action's own flag must match; with the flag off nothing is
        // shown for that event.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && PreferenceUtils.getFlag("install scan")) {
            show(context, ID_INSTALLED, AntivirusActivity.class, R.string.antivirus, R.string.package_installed);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && PreferenceUtils.getFlag("uninstall scan")) {
            show(context, ID_REMOVED, JunkFileActivity.class, R.string.junk_files, R.string.package_removed);
        }
    }

    private static void show(Context context, int id, Class<?> screen, int title, int text) {
        // NEW_TASK is needed because the screen is opened from a notification tied to a receiver,
        // not from an activity.
        Intent open = new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id doubles as the request code, and FLAG_UPDATE_CURRENT reuses any existing pending
        // intent for it with this intent's extras.
        NotificationHelper.getInstance().notify(id, context.getString(title), context.getString(text),
                PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
