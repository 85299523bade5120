/*
 * Bus message carrying a list reference; subscribers read notifications directly, since nothing
 * here copies the list.
 */
package cleaner.app.common.event.bus.events;

import cleaner.app.common.model.NotificationItem;

import java.util.List;

/** Posted when NotificationListener's list of cleaned notifications changes. */
public class NotificationListEvent {
    public final List<NotificationItem> notifications;

    public NotificationListEvent(List<NotificationItem> notifications) {
        this.notifications = notifications;
    }
}
