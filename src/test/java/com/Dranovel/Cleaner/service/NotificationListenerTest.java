/*
 * Robolectric tests for the notification listener's two roles: cleaning posts from chosen apps,
 * and hiding posts while a locked app is in front. setUp installs three apps, makes background
 * work inline, builds the service, and keeps shadows of the service and of the helper's
 * NotificationManager. post() adds an active notification to the shadow and passes its
 * StatusBarNotification to onNotificationPosted. The static instance is saved before the build and
 * restored after each test.
 */
package com.Dranovel.Cleaner.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.adapter.AppAdapter;
import com.Dranovel.Cleaner.lock.activities.main.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.app.common.notification.NotificationHelper;
import cleaner.app.common.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {
    static final String CHOSEN = "com.chosen.app";
    static final String OTHER = "com.other.app";
    static final String SECOND = "com.second.app";
    NotificationListener listener, previous;
    ShadowNotificationListenerService shadow;
    ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        Screens.install(CHOSEN, CHOSEN, 0);
        Screens.install(OTHER, OTHER, 0);
        Screens.install(SECOND, SECOND, 0);
        Screens.inlineBackground();
        previous = NotificationListener.instance;
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        shadow = shadowOf(listener);
        notifications = shadowOf(NotificationHelper.getInstance().notificationManager);
    }

    @After
    public void restoreInstance() {
        NotificationListener.instance = previous;
    }

    void post(String pkg, int id) {
        String key = shadow.addActiveNotification(pkg, id, new Notification());
        // Looks the notification up by its key, so the listener gets the StatusBarNotification
        // that the shadow built.
        listener.onNotificationPosted(listener.getActiveNotifications(new String[] {key})[0]);
        // Inline background work from the post has finished before anything is checked.
        Screens.idle();
    }

    @Test
    public void postsFromChosenAppsAreCancelledAndKept() {
        PreferenceUtils.setNotificationCleanerEnabled(true);
        PreferenceUtils.setCleanNotificationApps(Arrays.asList(CHOSEN, SECOND));
        // Connected before any post, as a bound listener would be.
        listener.onListenerConnected();
        post(CHOSEN, 1);
        post(OTHER, 2);
        post(listener.getPackageName(), 3);
        // the same id from another app is another notification; from the same app it replaces
        post(SECOND, 1);
        post(CHOSEN, 1);

        // Five posts leave two cached: OTHER is not chosen, the app's own post is skipped, and
        // CHOSEN's id 1 posted twice counts once.
        assertEquals(2, listener.cachedNotifications.size());
        assertEquals(CHOSEN, listener.cachedNotifications.get(0).label);
        assertEquals(SECOND, listener.cachedNotifications.get(1).label);
        // Two posts stay active, OTHER's and the app's own, because posts from chosen apps are
        // cancelled.
        assertEquals(2, listener.getActiveNotifications().length);
        Notification cleaned = notifications.getNotification(NotificationHelper.ID_CLEANED);
        assertEquals("2 notifications cleaned", cleaned.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the summary delivers the clean-spam button id under 'extra click button'.
        assertEquals(R.id.tv_clean_spam, shadowOf(cleaned.contentIntent).getSavedIntent()
                .getIntExtra("extra click button", 0));
    }

    @Test
    public void postWhileLockedAppInFrontShowsHiddenCount() {
        // The cleaner is off, so only the hiding path acts on posts.
        PreferenceUtils.setNotificationCleanerEnabled(false);
        SplashActivity lock = Screens.open(SplashActivity.class);
        // Turns on hide-notifications, then ticks CHOSEN in the lock screen's list, which stores
        // it as the only locked app.
        lock.swHideNotification.setChecked(true);
        RecyclerView rcv = lock.findViewById(R.id.rcv_app);
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
            AppAdapter.ViewHolder row = (AppAdapter.ViewHolder) rcv.findViewHolderForAdapterPosition(i);
            if (CHOSEN.equals(row.label.getText().toString())) row.checkBox.performClick();
        }
        assertEquals(Collections.singletonList(CHOSEN), PreferenceUtils.getLockedApps());

        // The locked app is marked as being in front.
        listener.currentPackage = CHOSEN;
        int before = NotificationHelper.getInstance().hiddenCount;
        post(CHOSEN, 1);
        // A post from the app in front is not counted as hidden.
        assertEquals(before, NotificationHelper.getInstance().hiddenCount);
        post(OTHER, 2);
        // A post from another app while CHOSEN is in front is hidden: the count rises by one,
        // notification 10001 shows the new total, and only CHOSEN's post stays active.
        Notification hidden = notifications.getNotification(10001);
        assertEquals((before + 1) + " notifications hidden", hidden.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(CHOSEN, listener.getActiveNotifications()[0].getPackageName());
        assertEquals(1, listener.getActiveNotifications().length);
    }
}
