/*
 * Callable run when notification access is in place: it writes two preferences, then replaces the
 * guide activity with the notification-clean settings screen; call always returns null.
 */
package app.core.base.util.action;

import android.content.Intent;

import com.Dranovel.Cleaner.screen.cleanNotification.NotificationCleanGuildActivity;
import com.Dranovel.Cleaner.screen.cleanNotification.NotificationCleanSettingActivity;

import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.utils.PreferenceUtils;

import java.util.concurrent.Callable;

/**
 * Runs once notification access is held: marks the guide done, turns the cleaner on, opens its
 * settings and closes the guide.
 */
public class OpenAction implements Callable<Void> {
    public final NotificationCleanGuildActivity activity;

    public OpenAction(NotificationCleanGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void call() {
        PreferenceUtils.setGuideShown(FeatureType.NOTIFICATION_MANAGER);
        // Both flags are written before the settings screen starts, so that screen reads the
        // cleaner as on and the guide as done.
        PreferenceUtils.setNotificationCleanerEnabled(true);
        activity.startActivity(new Intent(activity, NotificationCleanSettingActivity.class));
        activity.finish();
        return null;
    }
}
