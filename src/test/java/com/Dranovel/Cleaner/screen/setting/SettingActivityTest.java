package com.Dranovel.Cleaner.screen.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.appcompat.widget.SwitchCompat;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.lock.activities.main.SplashActivity;
import com.Dranovel.Cleaner.screen.listAppSelect.AppSelectActivity;
import com.Dranovel.Cleaner.screen.main.MainActivity;
import com.Dranovel.Cleaner.service.ServiceManager;

import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.utils.PreferenceUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** ButterKnife drops clicks until a posted reset runs, which a test that ended early may have lost. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void clearService() {
        ServiceManager.instance = null;
    }

    private static SwitchCompat[] switches(SettingActivity s) {
        return new SwitchCompat[] {s.swPhoneBoost, s.swCpuCooler, s.swBatterySave, s.swNotificationToggle,
                s.swProtectRealTime, s.swInstall, s.swUninstall};
    }

    private static Set<String> alarms() {
        AlarmManager am = (AlarmManager) Screens.context().getSystemService(Context.ALARM_SERVICE);
        Set<String> tags = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            tags.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        return tags;
    }

    @Test
    public void switchesStoreWhatTheyShowAndRemindersSetTheirAlarms() {
        SettingActivity screen = Screens.open(SettingActivity.class);
        for (SwitchCompat sw : switches(screen)) {
            sw.performClick();
            Screens.idle();
        }
        assertTrue(PreferenceUtils.preferences.getLong("time alarm cpu cooller", 0) != 0);
        assertEquals(false, PreferenceUtils.isNotificationBarEnabled());
        assertTrue(PreferenceUtils.getFlag("protection real time") && PreferenceUtils.getFlag("install scan")
                && PreferenceUtils.getFlag("uninstall scan"));
        assertTrue(alarms().containsAll(Arrays.asList("alarm phone boost", "alarm cpu cooler", "alarm battery save")));

        SettingActivity again = Screens.open(SettingActivity.class);
        for (SwitchCompat sw : switches(again)) {
            assertEquals(sw.getText().toString(), sw != again.swNotificationToggle, sw.isChecked());
            sw.performClick();
            Screens.idle();
        }
        assertEquals(0, PreferenceUtils.preferences.getLong("time alarm phone boost", -1));
        assertTrue(alarms().isEmpty());
        for (SwitchCompat sw : switches(Screens.open(SettingActivity.class))) {
            assertEquals(sw.getText().toString(), sw.getId() == R.id.sw_notificaiton_toggle, sw.isChecked());
        }
    }

    @Test
    public void notificationBarFollowsTheRunningService() {
        ServiceManager service = Robolectric.buildService(ServiceManager.class).create().startCommand(0, 0).get();
        NotificationManager nm = (NotificationManager) Screens.context().getSystemService(Context.NOTIFICATION_SERVICE);
        SettingActivity screen = Screens.open(SettingActivity.class);
        screen.swNotificationToggle.performClick();
        assertNull(shadowOf(nm).getNotification(1000));

        Screens.idle();
        screen.swNotificationToggle.performClick();
        assertEquals(ServiceManager.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
        assertEquals(ServiceManager.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
        assertTrue(PreferenceUtils.isNotificationBarEnabled());
        assertEquals(service, ServiceManager.instance);
    }

    @Test
    public void dndAndJunkReminderRowsStoreAndShowTheirChoice() {
        SettingActivity screen = Screens.open(SettingActivity.class);
        assertEquals("Off", screen.tvTimeDnd.getText().toString());
        screen.findViewById(R.id.ll_dissturb).performClick();
        for (int hour : new int[] {23, 6}) {
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(hour, 0);
            picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
            Screens.idle();
        }
        assertEquals(23, PreferenceUtils.preferences.getInt("time dnd start", -1));
        assertEquals(6, PreferenceUtils.preferences.getInt("time dnd end", -1));
        assertEquals("23:00 - 06:00", screen.tvTimeDnd.getText().toString());

        screen.findViewById(R.id.ll_junk_reminder).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(3 * AlarmManager.INTERVAL_DAY, PreferenceUtils.getJunkFileAlarmTime());
        assertTrue(alarms().contains("alarm junk file"));
        SettingActivity again = Screens.open(SettingActivity.class);
        assertEquals("Every 3 days", again.tvTimeRemind.getText().toString());
        assertEquals("23:00 - 06:00", again.tvTimeDnd.getText().toString());

        again.findViewById(R.id.ll_junk_reminder).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, PreferenceUtils.getJunkFileAlarmTime());
        assertTrue(alarms().isEmpty());
        assertEquals("Off", again.tvTimeRemind.getText().toString());
    }

    @Test
    public void rowsOpenIgnoreListAppLockAndPinTheShortcut() {
        Screens.grantUsageAccess();
        SettingActivity screen = Screens.open(SettingActivity.class);
        screen.findViewById(R.id.ll_ignore_list).performClick();
        assertEquals(AppSelectActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        Screens.idle();
        screen.findViewById(R.id.ll_app_protected).performClick();
        assertEquals(SplashActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        Screens.idle();
        screen.findViewById(R.id.ll_create_shortcut).performClick();
        ShortcutInfo shortcut = screen.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        Intent intent = shortcut.getIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(FeatureType.PHONE_BOOST.type, intent.getIntExtra("data open function", 0));
    }
}
