/*
 * Wraps a NotificationCleanActivity as the adapter's OnNotificationClickListener; that interface
 * declares no methods, so an instance only carries the activity for code that reads the field.
 */
package app.base.notification;

import com.Dranovel.Cleaner.adapter.NotificationCleanAdapter;
import com.Dranovel.Cleaner.screen.cleanNotification.NotificationCleanActivity;

/** The clean list's listener: gives the click handler the activity to send from. */
public class NotificationCleanCallback implements NotificationCleanAdapter.OnNotificationClickListener {
    public final NotificationCleanActivity activity;

    public NotificationCleanCallback(NotificationCleanActivity activity) {
        this.activity = activity;
    }
}
