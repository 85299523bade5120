/*
 * Static helpers for window styling, access checks, store and mail intents, and reminder alarms.
 * The alarm helpers share alarmIntent, which turns a tag into both the broadcast action and the
 * request code, so scheduleAlarm and cancelAlarm reach the same PendingIntent for the same tag.
 * canShowNotification and getJunkFileAlarmDelay read the quiet hours and the last junk reminder
 * time from PreferenceUtils.preferences.
 */
package support.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.Dranovel.Cleaner.receiver.AlarmReceiver;

import cleaner.app.common.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The app's own helpers. */
public class AppUtils {

    /** Height of the status bar in pixels, 0 when the system gives none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no resource of that name exists, hence the check before
        // asking for its size.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lets the content draw under a see-through status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        // Dropping the translucent flag and drawing the bar background lets setStatusBarColor
        // apply; the layout flags then place the content under the bar.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Whether this app is among the enabled notification listeners. */
    public static boolean hasNotificationAccess(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (listeners != null) {
            // The setting holds flattened component names joined by colons; any component of this
            // package counts, and entries that fail to parse are skipped.
            for (String listener : listeners.split(":")) {
                ComponentName name = ComponentName.unflattenFromString(listener);
                if (name != null && name.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether usage access (AppOps GET_USAGE_STATS) is allowed for this app. */
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow reports a mode instead of throwing; only MODE_ALLOWED counts, so
        // MODE_DEFAULT and MODE_IGNORED both give false.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** Opens this app's store page. */
    public static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            // With no app for the market scheme, startActivity throws and the web page of the same
            // listing opens instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Starts an e-mail to the given address with the subject. */
    public static void sendFeedbackEmail(Activity activity, String email, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            // Without a mail app startActivity throws; the error is only printed, so the call
            // returns without effect.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T> List<T> copyList(List<T> list) {
        return new ArrayList<>(list);
    }

    /** False inside the do-not-disturb hours set in Settings, else true. */
    public static boolean canShowNotification() {
        int start = PreferenceUtils.preferences.getInt("time dnd start", -1);
        int end = PreferenceUtils.preferences.getInt("time dnd end", -1);
        // An unset hour (-1), or start equal to end, means there are no quiet hours.
        if (start < 0 || end < 0 || start == end) {
            return true;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // start < end is a window within one day; otherwise it wraps midnight. E.g. start 22, end
        // 7: hours 23 and 3 are inside, and 7 is not, since end is exclusive.
        boolean inside = start < end ? hour >= start && hour < end : hour >= start || hour < end;
        return !inside;
    }

    /** An alarm that delivers tag, as the action, to AlarmReceiver after delayMs. */
    public static void scheduleAlarm(Context context, String tag, long delayMs) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock time and wakes the device; setting again for the same tag
        // replaces the earlier alarm, because the PendingIntent is the same.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMs,
                alarmIntent(context, tag, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /** Cancels the alarm that scheduleAlarm set under tag, if there is one. */
    public static void cancelAlarm(Context context, String tag) {
        // FLAG_NO_CREATE yields null instead of creating an intent, so nothing is made when no
        // alarm was set for tag.
        PendingIntent pendingIntent = alarmIntent(context, tag, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        }
    }

    private static PendingIntent alarmIntent(Context context, String tag, int flags) {
        Intent intent = new Intent(context, AlarmReceiver.class).setAction(tag);
        // The tag's hashCode is the request code and the tag is the action, so the same tag always
        // reaches the same PendingIntent.
        return PendingIntent.getBroadcast(context, tag.hashCode(), intent, flags);
    }

    /**
     * Delay to the next junk reminder: the whole interval, or with fromLastReminder what is left of
     * it since the last reminder, so a restart does not put the reminder off.
     */
    public static long getJunkFileAlarmDelay(boolean fromLastReminder) {
        long interval = PreferenceUtils.getJunkFileAlarmTime();
        if (!fromLastReminder) {
            return interval;
        }
        // With no stored time the default is now, so left is the whole interval. E.g. an interval
        // of 3600000 and a last reminder 1000000 ms ago give 2600000. Clamping to 0..interval
        // makes an overdue reminder fire at once and keeps a clock set back from pushing it past
        // one interval.
        long last = PreferenceUtils.preferences.getLong("time last junk remind", System.currentTimeMillis());
        long left = last + interval - System.currentTimeMillis();
        return Math.max(0, Math.min(interval, left));
    }
}
