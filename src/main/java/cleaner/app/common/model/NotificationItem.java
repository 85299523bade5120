/*
 * Immutable holder pairing a StatusBarNotification with the label and icon shown for its app;
 * NotificationCleanAdapter reads the title and text from the notification's extras.
 */
package cleaner.app.common.model;

import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;

/** A notification the cleaner took away, with its app's label and icon. */
public class NotificationItem {
    public final String label;
    public final Drawable icon;
    public final StatusBarNotification statusBarNotification;

    public NotificationItem(String label, Drawable icon, StatusBarNotification statusBarNotification) {
        this.label = label;
        this.icon = icon;
        this.statusBarNotification = statusBarNotification;
    }
}
