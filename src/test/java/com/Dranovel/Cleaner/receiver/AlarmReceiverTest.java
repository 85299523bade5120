/*
 * Robolectric tests of AlarmReceiver, driven through AppUtils.scheduleAlarm so the receiver gets
 * the same PendingIntent a real schedule would send. fire schedules a tag with no delay, cancels
 * that alarm, sends its PendingIntent by hand and idles, so the receiver runs at once and any
 * alarm left afterwards was set by the receiver itself. reset enables reminders with non-zero
 * intervals and clears notifications before each test.
 */
package com.Dranovel.Cleaner.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.main.MainActivity;
import com.Dranovel.Cleaner.service.ServiceManager;

import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.notification.NotificationHelper;
import cleaner.app.common.utils.PreferenceUtils;
import support.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    /**
     * TAGS, IDS and FEATURES are parallel: entry i is the action fired, the notification id
     * expected and the feature that notification should open.
     */
    private static final String[] TAGS = {"alarm phone boost", "alarm cpu cooler", "alarm battery save", "alarm junk file"};
    private static final int[] IDS = {10004, 10005, 10006, 10007};
    private static final FeatureType[] FEATURES = {FeatureType.PHONE_BOOST, FeatureType.CPU_COOLER,
            FeatureType.POWER_SAVING, FeatureType.JUNK_FILES};

    private final Application app = (Application) Screens.context();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private NotificationManager manager;

    @Before
    public void reset() {
        // The helper's own NotificationManager is used, so the shadow reads below see what the
        // receiver posted.
        manager = NotificationHelper.getInstance().notificationManager;
        manager.cancelAll();
        PreferenceUtils.setAlarmEnabled(true);
        // One minute for three reminders and one hour for junk files; the hour is the value the
        // rescheduling check expects.
        PreferenceUtils.setPhoneBoostAlarmTime(60000);
        PreferenceUtils.setCpuCoolerAlarmTime(60000);
        PreferenceUtils.setBatterySaveAlarmTime(60000);
        PreferenceUtils.setJunkFileAlarmTime(3600000);
    }

    /** Schedules the tag through AppUtils and fires that alarm. */
    private void fire(String tag) throws Exception {
        AppUtils.scheduleAlarm(app, tag, 0);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Cancelling before sending leaves no alarm scheduled, so getNextScheduledAlarm later
        // finds only alarms the receiver set.
        alarms.cancel(alarm.operation);
        // send delivers the broadcast with the tag as action, as the alarm itself would.
        alarm.operation.send();
        Screens.idle();
    }

    @Test
    public void eachTagShowsItsReminderOpeningItsFeature() throws Exception {
        for (int i = 0; i < TAGS.length; i++) {
            fire(TAGS[i]);
            Notification notification = shadowOf(manager).getNotification(IDS[i]);
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            // The feature's type travels under the "alarm open funtion" extra; 0 is the default
            // when the extra is absent.
            assertEquals(FEATURES[i].type, open.getIntExtra("alarm open funtion", 0));
        }
        // The junk reminder stores its time and schedules the next one a whole interval later.
        long now = System.currentTimeMillis();
        // Checked after the loop, whose last tag is the junk reminder; 5000 ms allows for the time
        // the test takes.
        assertTrue(now - PreferenceUtils.preferences.getLong("time last junk remind", 0) < 5000);
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).getNextScheduledAlarm();
        // The trigger should be about now plus 3600000, the junk interval set in reset.
        assertTrue(Math.abs(next.getTriggerAtMs() - now - 3600000) < 5000);
    }

    @Test
    public void noReminderWhenOffZeroOrInQuietHours() throws Exception {
        // A zero interval turns that reminder off: no notification is posted, and the junk
        // reminder schedules no next alarm.
        PreferenceUtils.setPhoneBoostAlarmTime(0);
        PreferenceUtils.setJunkFileAlarmTime(0);
        fire(TAGS[0]);
        fire(TAGS[3]);
        assertNull(shadowOf(manager).getNotification(IDS[0]));
        assertNull(shadowOf(manager).getNotification(IDS[3]));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        PreferenceUtils.setAlarmEnabled(false);
        fire(TAGS[1]);
        assertNull(shadowOf(manager).getNotification(IDS[1]));

        PreferenceUtils.setAlarmEnabled(true);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Quiet hours from this hour to the next cover now; (hour + 1) % 24 turns 23 into 0, which
        // the wrap-around case in canShowNotification still counts as inside.
        PreferenceUtils.preferences.edit().putInt("time dnd start", hour)
                .putInt("time dnd end", (hour + 1) % 24).apply();
        fire(TAGS[2]);
        assertNull(shadowOf(manager).getNotification(IDS[2]));
    }

    @Test
    public void repeatAlarmStartsTheService() throws Exception {
        // A tag outside the reminder set, which the receiver answers by starting ServiceManager.
        fire("action_repeat_service");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ServiceManager.class.getName(), started.getComponent().getClassName());
    }
}
