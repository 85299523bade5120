/*
 * Checks how MainActivity acts on launch extras. Each test starts it through launch, which asserts
 * the tab shown, that shouldShowHome is off and which screen was started, and returns that intent.
 * Result extras open ResultAcitvity with the feature's type, and function and alarm extras open
 * the feature's screen. The CPU cooler alarm also cancels its notification, stores a two-hour
 * interval and re-arms its alarm. The main field carries the last launched activity from launch to
 * opened and to the alarm check.
 */
package com.Dranovel.Cleaner.screen.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import com.Dranovel.Cleaner.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.notification.NotificationHelper;
import cleaner.app.common.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class LaunchExtrasTest {
    private static final String RESULT = "com.Dranovel.Cleaner.screen.result.ResultAcitvity",
            BOOST = "com.Dranovel.Cleaner.screen.phoneboost.PhoneBoostActivity", KEY = "data open result screen";
    /**
     * Set by every launch and read by opened, so opened always looks at the most recent launch.
     */
    private MainActivity main;

    @Test
    public void resultExtrasOpenThatFeaturesResultScreen() {
        // A phone boost result stays on tab 0. The deep clean extra is a boolean, moves to tab 1,
        // and still yields DEEP_CLEAN as the result type.
        assertEquals(FeatureType.PHONE_BOOST.type, launch(KEY, FeatureType.PHONE_BOOST.type, RESULT, 0).getIntExtra(KEY, 0));
        // onCreate opened the general result screen before the extra was read.
        assertFalse(opened(RESULT).hasExtra(KEY));
        assertEquals(FeatureType.DEEP_CLEAN.type, launch("result deep clean data", true, RESULT, 1).getIntExtra(KEY, 0));
    }

    @Test
    public void functionAndAlarmExtrasOpenTheFeature() {
        // A phone boost function extra opens on tab 1; the game booster opens on tab 0.
        launch("data open function", FeatureType.PHONE_BOOST.type, BOOST, 1);
        launch("data open function", FeatureType.GAME_BOOSTER_MAIN.type, "com.Dranovel.Cleaner.screen.gameboost.GameBoostActivity", 0);

        NotificationHelper helper = NotificationHelper.getInstance();
        // Notification 10005 is posted first so the test can see the alarm launch cancel it.
        helper.notify(10005, "CPU", "cooler", null);
        assertNotNull(shadowOf(helper.notificationManager).getNotification(10005));
        // Taken before the launch, so an alarm set two hours ahead during the launch triggers at
        // or after this time.
        long twoHours = System.currentTimeMillis() + 2 * AlarmManager.INTERVAL_HOUR;
        launch("alarm open funtion", FeatureType.CPU_COOLER.type, BOOST, 0);
        assertNull(shadowOf(helper.notificationManager).getNotification(10005));
        assertEquals(2 * AlarmManager.INTERVAL_HOUR, PreferenceUtils.preferences.getLong("time alarm cpu cooller", 0));
        boolean rearmed = false;
        // Each matching alarm overwrites rearmed, so only the last alarm with the cpu cooler
        // action decides the result.
        for (ScheduledAlarm alarm : shadowOf(main.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if ("alarm cpu cooler".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                rearmed = alarm.triggerAtTime >= twoHours;
            }
        }
        assertTrue(rearmed);
    }

    /** Launches MainActivity with the extra; the screen it opened is given, on the tab given. */
    private Intent launch(String key, Object value, String screen, int tab) {
        Intent intent = new Intent(Screens.context(), MainActivity.class);
        // The cast picks the putExtra overload that matches the value: booleans go one way and
        // everything else is unboxed as an int, which throws ClassCastException for any value that
        // is not an Integer.
        main = Screens.open(MainActivity.class, value instanceof Boolean
                ? intent.putExtra(key, (boolean) value) : intent.putExtra(key, (int) value));
        assertEquals(tab, main.mViewPagerHome.getCurrentItem());
        assertFalse(main.shouldShowHome);
        return opened(screen);
    }

    private Intent opened(String screen) {
        // Fails unless the next activity started from main is the given class.
        Intent next = Screens.next(main);
        assertEquals(screen, next.getComponent().getClassName());
        return next;
    }
}
