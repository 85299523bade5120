/*
 * Robolectric tests of BatteryStatusReceiver, fed hand-built intents. One receiver instance is
 * reused across a test's calls, so any state it keeps between broadcasts carries over. The flags
 * "recharger on" and "recharger charging finish" switch on the smart-charge screen and the
 * full-battery alert, and alerts counts notifications in NotificationHelper's manager.
 */
package com.Dranovel.Cleaner.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.smartCharger.SmartChargerBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cleaner.app.common.notification.NotificationHelper;
import cleaner.app.common.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class BatteryStatusReceiverTest {
    private final BatteryStatusReceiver receiver = new BatteryStatusReceiver();
    private final Application app = (Application) Screens.context();

    @Test
    public void powerConnectedOpensBoostOnlyWhenSmartChargingIsOn() {
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        // With the smart-charging flag unset, connecting power starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        PreferenceUtils.setFlag("recharger on", true);
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SmartChargerBoostActivity.class.getName(), next.getComponent().getClassName());
        // Started from a receiver's context, the intent needs FLAG_ACTIVITY_NEW_TASK; the mask
        // checks that bit alone.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void fullBatteryAlertComesOncePerPlugIn() {
        PreferenceUtils.setFlag("recharger charging finish", true);
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        // Level 99 of scale 100 is not full, so there is no alert yet.
        receiver.onReceive(app, battery(99, BatteryManager.BATTERY_PLUGGED_AC));
        assertEquals(0, alerts());
        // Two full readings within one plug-in produce a single alert.
        receiver.onReceive(app, battery(100, BatteryManager.BATTERY_PLUGGED_AC));
        receiver.onReceive(app, battery(100, BatteryManager.BATTERY_PLUGGED_AC));
        assertEquals(1, alerts());

        // Cancelling the alert resets the count to zero before unplugging.
        NotificationHelper.getInstance().cancelNotification(BatteryStatusReceiver.ID_CHARGING_FINISH);
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // Plugged 0 means running on battery, so a full reading while unplugged must not alert.
        receiver.onReceive(app, battery(100, 0));
        assertEquals(0, alerts());
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        // Plugging in again, now by USB, brings one new alert.
        receiver.onReceive(app, battery(100, BatteryManager.BATTERY_PLUGGED_USB));
        assertEquals(1, alerts());
    }

    private static Intent battery(int level, int plugged) {
        // EXTRA_SCALE 100 makes the level a direct percentage, e.g. level 99 means 99%.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    private static int alerts() {
        return shadowOf(NotificationHelper.getInstance().notificationManager).size();
    }
}
