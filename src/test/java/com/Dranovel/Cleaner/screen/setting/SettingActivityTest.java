/*
 * Robolectric tests for the settings screen's seven switches and its rows. The switch test starts
 * ServiceManager, then taps every switch twice through switches(). After each round it reads the
 * states back by opening a fresh screen, and it checks the scheduled alarms through alarms() and
 * the stored preferences. The row test drives the do-not-disturb time pickers and the junk
 * reminder list, and it taps the rows that start other screens or pin a shortcut.
 * ServiceManager.instance is cleared after each test, so a started service does not carry into the
 * next test.
 */
package com.Dranovel.Cleaner.screen.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.widget.CompoundButton;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.service.ServiceManager;

import cleaner.app.common.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void clearService() {
        ServiceManager.instance = null;
    }

    /**
     * Lists the action of the intent behind each scheduled alarm, so the set of alarms can be
     * compared as text.
     */
    private static List<String> alarms() {
        List<String> tags = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf(Screens.context().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            tags.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        return tags;
    }

    /** Taps all seven switches (when tap), and tells what they show. */
    private static String switches(SettingActivity s, boolean tap) {
        // Builds one digit per switch in the array's order, 1 for checked; for example, 1110111
        // means every switch is on except the notification toggle.
        String shown = "";
        for (CompoundButton sw : new CompoundButton[] {s.swPhoneBoost, s.swCpuCooler, s.swBatterySave,
                s.swNotificationToggle, s.swProtectRealTime, s.swInstall, s.swUninstall}) {
            if (tap) {
                sw.performClick();
                Screens.idle();
            }
            shown += sw.isChecked() ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void switchesStoreWhatTheyShowAndRemindersSetOrClearTheirAlarms() {
        // The service is running before the screen opens, so the notification bar it owns can be
        // checked after the toggle.
        Robolectric.buildService(ServiceManager.class).create().startCommand(0, 0);
        SettingActivity screen = Screens.open(SettingActivity.class);
        // Each tap flips a switch, so the defaults are 0001000 and one round turns every setting
        // the other way.
        assertEquals("1110111", switches(screen, true));
        // Turning on the three reminders schedules one alarm each, install scan is stored as true,
        // and a newly opened screen shows the same states, so they come from storage.
        assertEquals("[alarm phone boost, alarm cpu cooler, alarm battery save] true 1110111", alarms() + " "
                + PreferenceUtils.getFlag("install scan") + " " + switches(Screens.open(SettingActivity.class), false));
        // The notification toggle is now off, so bar notification 1000 is gone.
        assertNull(shadowOf(screen.getSystemService(NotificationManager.class)).getNotification(1000));

        assertEquals("0001000", switches(screen, true));
        // The second round cancels all reminder alarms and resets the stored cpu cooller time to
        // 0, and a fresh screen again shows the defaults.
        assertEquals("[] 0 0001000", alarms() + " " + PreferenceUtils.preferences.getLong("time alarm cpu cooller", -1)
                + " " + switches(Screens.open(SettingActivity.class), false));
        // The screen itself started ServiceManager during the taps.
        assertEquals(ServiceManager.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void rowsStoreAndShowTheirChoiceOrOpenTheirScreen() {
        Screens.grantUsageAccess();
        SettingActivity screen = Screens.open(SettingActivity.class);
        screen.findViewById(R.id.ll_dissturb).performClick();
        // Two pickers open one after the other: the first takes the start hour 23 and the second
        // the end hour 6, which shows as 23:00 - 06:00.
        for (int hour : new int[] {23, 6}) {
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(hour, 0);
            picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
            Screens.idle();
        }
        // a reminder long ago; the new interval counts from when it is chosen
        PreferenceUtils.preferences.edit().putLong("time last junk remind", 1).apply();
        // Read before the choice, so the alarm must fire no earlier than this time plus the
        // interval.
        long chosen = System.currentTimeMillis();
        screen.findViewById(R.id.ll_junk_reminder).performClick();
        // Item 2 is every three days: 3 × 86,400,000 ms = 259,200,000 ms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("259200000 6 [alarm junk file]", PreferenceUtils.getJunkFileAlarmTime() + " "
                + PreferenceUtils.preferences.getInt("time dnd end", -1) + " " + alarms());
        // Starting the service schedules the junk alarm from the stored interval. It is the only
        // alarm, so get(0) picks it.
        Robolectric.buildService(ServiceManager.class).create().startCommand(0, 0);
        ShadowAlarmManager.ScheduledAlarm junk = shadowOf(screen.getSystemService(AlarmManager.class)).getScheduledAlarms().get(0);
        assertTrue(junk.triggerAtTime >= chosen + 259200000L);

        screen = Screens.open(SettingActivity.class);
        assertEquals("Every 3 days 23:00 - 06:00", screen.tvTimeRemind.getText() + " " + screen.tvTimeDnd.getText());
        screen.findViewById(R.id.ll_junk_reminder).performClick();
        // Item 0 turns the reminder off: the interval becomes 0 and the alarm is cancelled.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Off 0 []", screen.tvTimeRemind.getText() + " " + PreferenceUtils.getJunkFileAlarmTime() + " " + alarms());

        for (int row : new int[] {R.id.ll_ignore_list, R.id.ll_app_protected, R.id.ll_create_shortcut}) {
            // Pending work runs before each tap, so the previous row has finished acting.
            Screens.idle();
            screen.findViewById(row).performClick();
        }
        // The latest start comes first.
        assertEquals(".lock.activities.main.SplashActivity", Screens.next(screen).getComponent().getShortClassName());
        assertEquals(".screen.listAppSelect.AppSelectActivity", Screens.next(screen).getComponent().getShortClassName());
        // Create shortcut pins a shortcut that opens MainActivity with 2 under 'data open
        // function'.
        Intent shortcut = screen.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(".screen.main.MainActivity 2", shortcut.getComponent().getShortClassName()
                + " " + shortcut.getIntExtra("data open function", 0));
    }
}
