/*
 * Lazy singleton wrapping NotificationManager: the constructor makes sure the channel exists,
 * notify builds every notification on it, and the public helpers choose id, text and tap action.
 * hiddenCount is shared state: showHiddenNotification only increments it and updateNotification
 * displays it.
 */
package cleaner.app.common.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.Dranovel.Cleaner.R;

import org.litepal.LitePalApplication;

/**
 * The app's own notifications: the quick bar's click broadcasts, the "cleaned" summary, the count
 * of notifications hidden while a locked app was in front, and the reminders.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "cleaner";
    /**
     * Fixed id, so each new cleaned summary replaces the previous one instead of stacking.
     */
    public static final int ID_CLEANED = 10002;

    private static NotificationHelper instance;

    public final Context context;
    public final NotificationManager notificationManager;
    /** Notifications that came while a locked app was in front. */
    public int hiddenCount;

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; earlier versions ignore the channel id given to
        // the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Synchronized so two threads cannot build two instances; it uses LitePalApplication's
     * context, which must be initialised first.
     */
    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper(LitePalApplication.getContext());
        }
        return instance;
    }

    /** A broadcast for ServiceManager's clickReceiver naming the tapped view; one for each id. */
    public PendingIntent getClickPendingIntent(Context context, int id) {
        // The explicit package keeps the broadcast inside this app.
        Intent intent = new Intent("acction click notification")
                .setPackage(context.getPackageName())
                .putExtra("extra click button", id);
        // Using id as the request code gives each view its own PendingIntent; FLAG_UPDATE_CURRENT
        // replaces the extras of an existing one with the same id.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void cancelNotification(int id) {
        notificationManager.cancel(id);
    }

    /** Shows or replaces one notification. */
    public void notify(int id, String title, String text, PendingIntent contentIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // Reusing an id replaces the shown notification; auto-cancel removes it when tapped.
        notificationManager.notify(id, builder.build());
    }

    /** Tells how many notifications the cleaner has taken away; a tap opens the clean list. */
    public void showCleanedNotification(StatusBarNotification notification, int count) {
        // count is formatted into notification_cleaned; a tap fires the click broadcast carrying
        // R.id.tv_clean_spam.
        notify(ID_CLEANED, context.getString(R.string.notification_cleaned, count),
                context.getString(R.string.tap_to_view),
                getClickPendingIntent(context, R.id.tv_clean_spam));
    }

    /** Counts a notification that came while a locked app was in front. */
    public void showHiddenNotification(Context context, StatusBarNotification notification) {
        // Only the counter changes; nothing is shown until updateNotification, and nothing here
        // resets it.
        hiddenCount++;
    }

    /** Shows notification id with the hidden count. */
    public void updateNotification(int id) {
        // No content intent is set, so tapping this notification opens nothing.
        notify(id, context.getString(R.string.notification_hidden, hiddenCount),
                context.getString(R.string.app_name), null);
    }
}
