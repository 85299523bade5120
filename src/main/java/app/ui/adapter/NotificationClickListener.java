/*
 * Opens the app behind a notification when its row is tapped, by firing the notification's content
 * PendingIntent from the notification-clean activity. The adapter's listener must be a
 * NotificationCleanCallback to reach that activity. Nothing happens when there is no listener, no
 * notification item or no content intent.
 */
package app.ui.adapter;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import app.base.notification.NotificationCleanCallback;
import cleaner.app.common.model.NotificationItem;

import com.Dranovel.Cleaner.adapter.NotificationCleanAdapter;
import com.Dranovel.Cleaner.screen.cleanNotification.NotificationCleanActivity;

public class NotificationClickListener implements View.OnClickListener {
    public final NotificationCleanAdapter.ViewHolder holder;
    public final NotificationItem notification;

    public NotificationClickListener(NotificationCleanAdapter.ViewHolder holder, NotificationItem notification) {
        this.holder = holder;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        NotificationCleanAdapter.OnNotificationClickListener listener = holder.adapter.listener;
        if (listener != null) {
            NotificationCleanActivity activity = ((NotificationCleanCallback) listener).activity;
            if (notification != null) {
                PendingIntent contentIntent = notification.statusBarNotification.getNotification().contentIntent;
                // FLAG_ACTIVITY_NEW_TASK is offered as a fill-in to the intent that the
                // PendingIntent holds.
                Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (contentIntent != null) {
                    try {
                        // Request code 0 is used; a cancelled PendingIntent throws, and the
                        // exception is only logged.
                        contentIntent.send(activity, 0, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
