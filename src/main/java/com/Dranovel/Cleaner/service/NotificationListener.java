/*
 * Listens for posted notifications and, while the cleaner preference is on, cancels those from
 * watched packages, keeping a cache of cancelled items that it publishes on the event bus and
 * summarises in a notification. On connect, and whenever the cache is empty,
 * ActiveNotificationsTask fetches every active notification, filters it and replaces the cache
 * wholesale; later single posts are merged into the front. When the cleaner is off and the hide
 * preference is set, a timer polls the foreground package every two seconds into currentPackage,
 * and posts from other packages that arrive while a locked app is in front are cancelled and
 * re-shown as hidden. onListenerConnected must set packageManager before replaceNotifications
 * runs.
 */
package com.Dranovel.Cleaner.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import support.utils.AppUtils;

import app.cleaner.core.event.bus.EventDispatcher;
import cleaner.app.common.event.bus.events.NotificationListEvent;
import cleaner.app.common.model.NotificationItem;
import cleaner.app.common.notification.NotificationHelper;
import cleaner.app.common.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePalApplication;

public class NotificationListener extends NotificationListenerService {
    /**
     * Static handle to the connected listener, assigned in onListenerConnected and never cleared
     * in the shown code.
     */
    public static NotificationListener instance;
    public Timer refreshTimer;
    public ActivityManager activityManager;
    /**
     * Cancelled notifications with their app label and icon. It is emptied by
     * ActiveNotificationsTask before each reload, and an empty cache makes the next post start a
     * reload.
     */
    public List<NotificationItem> cachedNotifications = new ArrayList<>();
    /**
     * Written by the timer thread in onCreate and read by onNotificationPosted; it only changes to
     * a non-empty package name.
     */
    public String currentPackage = "";
    public PackageManager packageManager;

    @SuppressLint("WrongConstant")
    public void replaceNotifications(List<StatusBarNotification> list) {
        if (list != null && list.size() > 0) {
            ArrayList<NotificationItem> items = new ArrayList<>();
            for (StatusBarNotification notification : list) {
                // Before Lollipop a notification is cancelled by package, tag and id; from
                // Lollipop on the key alone identifies it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    cancelNotification(notification.getPackageName(), notification.getTag(), notification.getId());
                } else {
                    cancelNotification(notification.getKey());
                }
                try {
                    // The ApplicationInfo is looked up twice, once for the label and once for the
                    // icon; either lookup failing drops only this item.
                    items.add(new NotificationItem(this.packageManager.getApplicationLabel(this.packageManager.getApplicationInfo(notification.getPackageName(), PackageManager.GET_META_DATA)).toString(), this.packageManager.getApplicationIcon(this.packageManager.getApplicationInfo(notification.getPackageName(), PackageManager.GET_META_DATA)), notification));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // A single item counts as a new post. Cached entries with the same key (package, tag
            // and id) are dropped and the item goes to the front, so the newest comes first.
            if (items.size() == 1) {
                NotificationItem notificationItem = items.get(0);
                for (int size = this.cachedNotifications.size() - 1; size >= 0; size--) {
                    if (this.cachedNotifications.get(size).statusBarNotification.getKey().equals(notificationItem.statusBarNotification.getKey())) {
                        this.cachedNotifications.remove(size);
                    }
                }
                this.cachedNotifications.add(0, notificationItem);
            } else {
                // The full reload path lands here. An items list of size zero also lands here, for
                // example a single post whose package can't be resolved, and then empties the
                // cache.
                this.cachedNotifications.clear();
                this.cachedNotifications.addAll(items);
            }
            // The summary shows the first input notification and the total cache size, for example
            // 5 after one new post joins four cached ones.
            if (AppUtils.canShowNotification()) {
                NotificationHelper.getInstance().showCleanedNotification(list.get(0), this.cachedNotifications.size());
            }
            // The event carries the live cache list itself, so later changes to the cache are
            // visible through it.
            EventDispatcher.getInstance().post(new NotificationListEvent(this.cachedNotifications));
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }

    /**
     * Clears the cache on the main thread, fetches active notifications on a background thread,
     * then filters and caches them back on the main thread.
     */
    public class ActiveNotificationsTask extends AsyncTask<Void, Void, StatusBarNotification[]> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {

                // While the reload runs the cache stays empty, so posts arriving in that time
                // start further reloads.
                NotificationListener.this.cachedNotifications.clear();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }


        @Override
        public StatusBarNotification[] doInBackground(Void... params) {
            return NotificationListener.this.getActiveNotifications();
        }


        @Override
        public void onPostExecute(StatusBarNotification[] notifications) {
            super.onPostExecute(notifications);
            try {
                // A null array throws here and is swallowed by the catch below, leaving the cache
                // empty.
                if (notifications.length != 0) {
                    ArrayList<StatusBarNotification> watched = new ArrayList<>();
                    if (PreferenceUtils.isNotificationCleanerEnabled()) {
                        for (StatusBarNotification statusBarNotification : notifications) {
                            if (NotificationListener.this.isWatchedPackage(statusBarNotification.getPackageName())) {
                                // The app's own notifications, such as its summary, are never
                                // collected.
                                if (!NotificationListener.this.getPackageName().equalsIgnoreCase(statusBarNotification.getPackageName())) {
                                    watched.add(statusBarNotification);
                                }
                            }
                        }
                        // An empty filtered list is ignored by replaceNotifications, so the cache
                        // stays empty and the next post reloads again.
                        NotificationListener.this.replaceNotifications(watched);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public void loadActiveNotifications() {
        new ActiveNotificationsTask().execute();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        // Skipping its own posts keeps the summary notification from being cleaned or hidden in a
        // loop.
        if (getPackageName().equalsIgnoreCase(statusBarNotification.getPackageName())) {
            return;
        }
        if (PreferenceUtils.isNotificationCleanerEnabled()) {
            // With no cached baseline, the post is not handled here; the reload picks it up if it
            // is still active.
            if (this.cachedNotifications.isEmpty()) {
                loadActiveNotifications();
                return;
            }
            ArrayList<StatusBarNotification> posted = new ArrayList<>();
            posted.add(statusBarNotification);
            if (isWatchedPackage(statusBarNotification.getPackageName())) {
                try {
                    replaceNotifications(posted);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                return;
            }
        } else if (PreferenceUtils.preferences.getBoolean("hide notification", false)) {
            try {
                String packageName = statusBarNotification.getPackageName();
                boolean shouldHide = false;
                List<String> lockedApps = PreferenceUtils.getLockedApps();
                if (!lockedApps.isEmpty()) {
                    Iterator<String> iterator = lockedApps.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            // Hides only when the foreground app is locked and the post comes from
                            // a different package; an app's own notifications still show while it
                            // is in front.
                            if (iterator.next().equals(this.currentPackage) && !packageName.equals(this.currentPackage)) {
                                shouldHide = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (shouldHide) {
                    cancelNotification(statusBarNotification.getKey());
                    NotificationHelper.getInstance().showHiddenNotification(LitePalApplication.getContext(), statusBarNotification);
                    NotificationHelper.getInstance().updateNotification(10001);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Case-insensitive match against the cleaner's app list; an empty list means nothing is
     * watched.
     */
    public boolean isWatchedPackage(String packageName) {
        List<String> watchedPackages = PreferenceUtils.getCleanNotificationApps();
        if (watchedPackages.isEmpty()) {
            return false;
        }
        for (String watched : watchedPackages) {
            if (watched.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate() {
        super.onCreate();
        this.activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The timer runs on its own thread, separate from the listener callbacks that read
        // currentPackage.
        this.refreshTimer = new Timer();
        // Polls the foreground app every two seconds
        this.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String packageName;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // Before Lollipop the top task of the running-tasks list gives the foreground
                    // app.
                    List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                    if (runningTasks != null && !runningTasks.isEmpty()) {
                        packageName = runningTasks.get(0).topActivity.getPackageName();
                    } else {
                        packageName = "";
                    }
                } else {
                    long endTime = System.currentTimeMillis();
                    // Looks back 10 seconds, and the last MOVE_TO_FOREGROUND event in that window
                    // wins. On API 21 the manager stays null, so no package is found.
                    long beginTime = endTime - 10000L;
                    UsageStatsManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                            ? (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE) : null;
                    UsageEvents.Event event = new UsageEvents.Event();
                    packageName = "";
                    if (manager != null) {
                        UsageEvents events = manager.queryEvents(beginTime, endTime);
                        while (events.hasNextEvent()) {
                            events.getNextEvent(event);
                            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                                packageName = event.getPackageName();
                            }
                        }
                    }
                    if (TextUtils.isEmpty(packageName)) {
                        packageName = "";
                    }
                }
                // An empty result keeps the previous value. For example, if app A came to front 30
                // seconds ago and no event fell in the last 10 seconds, currentPackage stays A.
                if (packageName != null && !packageName.equals("") && !currentPackage.equals(packageName)) {
                    currentPackage = packageName;
                }
            }
        }, 0, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.refreshTimer != null) {
            // Stops the polling thread so it doesn't outlive the service.
            this.refreshTimer.cancel();
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // replaceNotifications depends on this manager, so it is set before the first reload
        // below.
        this.packageManager = getPackageManager();
        instance = this;
        loadActiveNotifications();
    }
}
