/*
 * Robolectric tests for ServiceManager, which owns the notification bar and a package receiver.
 * Each test starts the service through create and startCommand. reset runs before and after every
 * test, and barFollowsSetting also calls it between its two starts. It clears the static instance
 * and reports the tracked activity as paused, so no state carries over. The tests fire the bar's
 * click intents, check the bar against its setting, and send package broadcasts to see which
 * notifications the receiver posts.
 */
package com.Dranovel.Cleaner.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.lock.LockApplication;
import com.Dranovel.Cleaner.receiver.PackageRecerver;
import com.Dranovel.Cleaner.screen.antivirus.AntivirusActivity;
import com.Dranovel.Cleaner.screen.junkfile.JunkFileActivity;
import com.Dranovel.Cleaner.screen.main.MainActivity;

import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.notification.NotificationHelper;
import cleaner.app.common.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    @Before
    @After
    public void reset() {
        ServiceManager.instance = null;
        // Reports the tracker's current activity as paused, so a screen from an earlier test does
        // not stay current.
        LockApplication.activityTracker.onActivityPaused(LockApplication.activityTracker.getCurrentActivity());
    }

    private static Application app() {
        return (Application) Screens.context();
    }

    private static ServiceManager startService() {
        // Drives the same create and onStartCommand calls that a real start would, and returns the
        // service instance.
        return Robolectric.buildService(ServiceManager.class).create().startCommand(0, 0).get();
    }

    @Test
    public void eachButtonOpensMainWithItsFeature() throws Exception {
        startService();
        // Ids and features are paired by index: home and pin both open power saving, and boost and
        // game both open phone boost.
        int[] ids = {R.id.ll_home, R.id.ll_cleanup, R.id.ll_boost, R.id.ll_cooldown, R.id.ll_pin, R.id.llGame};
        FeatureType[] features = {FeatureType.POWER_SAVING, FeatureType.JUNK_FILES, FeatureType.PHONE_BOOST,
                FeatureType.CPU_COOLER, FeatureType.POWER_SAVING, FeatureType.PHONE_BOOST};
        for (int i = 0; i < ids.length; i++) {
            // Each button's pending intent must start MainActivity with its feature's type under
            // 'data open function'.
            NotificationHelper.getInstance().getClickPendingIntent(app(), ids[i]).send();
            Screens.idle();
            Intent opened = shadowOf(app()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(features[i].type, opened.getIntExtra("data open function", 0));
        }
    }

    @Test
    public void barFollowsSetting() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        startService();
        // The bar is on by default and shows as notification 1000.
        assertNotNull(shadowOf(manager).getNotification(1000));

        // Clearing the instance lets the second start run as a fresh service.
        reset();
        PreferenceUtils.setNotificationBarEnabled(false);
        ServiceManager service = startService();
        assertNull(shadowOf(manager).getNotification(1000));
        // With the bar off, the service posts no bar and leaves the foreground.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void packageNotificationsFollowTheirSwitches() {
        startService();
        PreferenceUtils.setFlag("install scan", true);
        PreferenceUtils.setFlag("uninstall scan", true);
        // Install and uninstall scans alone post nothing; real-time protection must be on as well.
        assertPackageNotifications(false, false, false);
        PreferenceUtils.setFlag("protection real time", true);
        NotificationManager manager = assertPackageNotifications(true, true, false);
        // The install notification opens the antivirus screen, and the removal notification opens
        // the junk file screen.
        assertOpens(shadowOf(manager).getNotification(PackageRecerver.ID_INSTALLED), AntivirusActivity.class);
        assertOpens(shadowOf(manager).getNotification(PackageRecerver.ID_REMOVED), JunkFileActivity.class);
        PreferenceUtils.setFlag("install scan", false);
        // From here on, each scan flag gates only its own notification.
        assertPackageNotifications(false, true, false);
        PreferenceUtils.setFlag("install scan", true);
        PreferenceUtils.setFlag("uninstall scan", false);
        assertPackageNotifications(true, false, false);
        // an update is neither an install nor a removal
        PreferenceUtils.setFlag("uninstall scan", true);
        assertPackageNotifications(false, false, true);
    }

    /** Sends an install and a removal (of an update when replacing) to the service's receiver and checks which notifications show. */
    private static NotificationManager assertPackageNotifications(boolean installed, boolean removed, boolean replacing) {
        NotificationManager manager = NotificationHelper.getInstance().notificationManager;
        // Cancelling first makes only this call's broadcasts count.
        manager.cancelAll();
        for (String action : new String[] {Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED}) {
            // Both actions carry the same package URI and the same EXTRA_REPLACING value.
            app().sendBroadcast(new Intent(action, Uri.parse("package:com.example.app"))
                    .putExtra(Intent.EXTRA_REPLACING, replacing));
        }
        Screens.idle();
        assertEquals(installed, shadowOf(manager).getNotification(PackageRecerver.ID_INSTALLED) != null);
        assertEquals(removed, shadowOf(manager).getNotification(PackageRecerver.ID_REMOVED) != null);
        return manager;
    }

    private static void assertOpens(Notification notification, Class<?> screen) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
