/*
 * Exercises the three notification-cleaner screens. The guide test clicks open, expects the guide
 * to stay up while access is missing, then delivers the activity result by hand and expects the
 * guide flag cleared, the cleaner enabled and the settings screen started. The settings test flips
 * switches and reads back, through a listener created for the test, which packages are watched.
 * The list test seeds NotificationListener.instance with a cached notification, opens the list,
 * taps the row to send its content intent, and posts a NotificationListEvent to refresh the list.
 * PreferenceUtils and NotificationListener.instance are shared state, and the static instance is
 * put back right after use.
 */
package com.Dranovel.Cleaner.screen.cleanNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.setting.SettingActivity;
import com.Dranovel.Cleaner.service.NotificationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.cleaner.core.event.bus.EventDispatcher;
import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.event.bus.events.NotificationListEvent;
import cleaner.app.common.model.NotificationItem;
import cleaner.app.common.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanScreensTest {

    @Test
    public void guideOpenAsksAccessThenTurnsTheCleanerOn() {
        NotificationCleanGuildActivity guide = Screens.open(NotificationCleanGuildActivity.class);
        guide.findViewById(R.id.btn_open).performClick();
        // Lets posted work finish before the preference is read.
        Screens.idle();
        assertFalse(guide.isFinishing());
        // Without notification access, clicking open leaves the guide flag set and the guide
        // screen open.
        assertTrue(PreferenceUtils.shouldShowGuide(FeatureType.NOTIFICATION_MANAGER));

        Screens.grantNotificationAccess();
        // Access is granted before this call, so the result callback sees it; calling
        // onActivityResult directly delivers the return from the access request without a real
        // system screen.
        guide.onActivityResult(114, 0, null);
        assertFalse(PreferenceUtils.shouldShowGuide(FeatureType.NOTIFICATION_MANAGER));
        assertTrue(PreferenceUtils.isNotificationCleanerEnabled());
        assertEquals(NotificationCleanSettingActivity.class.getName(), Screens.next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void settingsSwitchesWriteWatchedLists() {
        PreferenceUtils.setNotificationCleanerEnabled(true);
        Screens.install("com.whatsapp", "com.whatsapp", 0);
        Screens.install("com.other.app", "com.other.app", 0);
        NotificationCleanSettingActivity settings = Screens.open(NotificationCleanSettingActivity.class);
        // This listener is never bound as a service; it is used only to ask which packages the
        // switches made watched.
        NotificationListener listener = new NotificationListener();
        // The network switch is expected to cover com.whatsapp but not com.other.app. The
        // third-party switch covers com.other.app, and turning the network switch back off drops
        // com.whatsapp again.
        settings.swNetworkAll.performClick();
        Screens.idle();
        assertTrue(listener.isWatchedPackage("com.whatsapp"));
        assertFalse(listener.isWatchedPackage("com.other.app"));
        settings.swThirdAppAll.performClick();
        Screens.idle();
        assertTrue(listener.isWatchedPackage("com.other.app"));
        settings.swNetworkAll.performClick();
        Screens.idle();
        assertFalse(listener.isWatchedPackage("com.whatsapp"));
        // Turning the cleaner off also clears the enabled preference and hides the per-app list.
        settings.swCleanNotification.performClick();
        Screens.idle();
        assertFalse(PreferenceUtils.isNotificationCleanerEnabled());
        assertEquals(View.GONE, settings.llListApp.getVisibility());
        // The toolbar action is expected to lead to the notification list screen.
        settings.imActionToolbar.performClick();
        assertEquals(NotificationCleanActivity.class.getName(), Screens.next(settings).getComponent().getClassName());
    }

    /**
     * Builds a notification item for com.other.app with the given id and content intent. The other
     * StatusBarNotification fields are left zero or null because these tests read none of them.
     */
    static NotificationItem item(int id, PendingIntent intent) {
        Notification notification = new Notification();
        notification.contentIntent = intent;
        return new NotificationItem("App", null, new StatusBarNotification("com.other.app", "com.other.app",
                id, null, 0, 0, 0, notification, Process.myUserHandle(), 0));
    }

    @Test
    public void listRefreshesOnEventAndTapSendsContentIntent() {
        // The test expects the list screen to read NotificationListener.instance while it opens.
        // The seeded listener is therefore swapped in only around Screens.open, and the previous
        // one is restored so later tests see the shared static unchanged.
        NotificationListener previous = NotificationListener.instance;
        NotificationListener.instance = new NotificationListener();
        NotificationListener.instance.cachedNotifications.add(item(1, PendingIntent.getActivity(
                Screens.context(), 0, new Intent(Screens.context(), SettingActivity.class), 0)));
        NotificationCleanActivity list = Screens.open(NotificationCleanActivity.class);
        NotificationListener.instance = previous;
        RecyclerView rcv = list.findViewById(R.id.rcv_notification);
        assertEquals(1, rcv.getAdapter().getItemCount());

        rcv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sent = Screens.next(list);
        assertEquals(SettingActivity.class.getName(), sent.getComponent().getClassName());

        // An event carrying two items (ids 1 and 2, no intents) replaces the one-item list; idling
        // delivers it on the main thread before the count is read.
        EventDispatcher.getInstance().post(new NotificationListEvent(Arrays.asList(item(1, null), item(2, null))));
        Screens.idle();
        assertEquals(2, rcv.getAdapter().getItemCount());
    }
}
