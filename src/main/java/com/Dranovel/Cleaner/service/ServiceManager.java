/*
 * Runs as a foreground service showing a custom notification with shortcut buttons; clickReceiver
 * turns a button press into a MainActivity launch carrying a feature type. onStartCommand does
 * one-time setup on the first start, guarded by the static instance: it creates the channel,
 * builds the RemoteViews, registers clickReceiver and calls startForeground. It also registers the
 * battery and package receivers lazily on any start. onCreate reschedules the stored feature
 * alarms. onDestroy unregisters the receivers, clears instance and schedules a restart alarm only
 * while shouldRestart is still true, and onTaskRemoved always schedules one.
 */
package com.Dranovel.Cleaner.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.lock.LockApplication;
import com.Dranovel.Cleaner.receiver.BatteryStatusReceiver;
import com.Dranovel.Cleaner.receiver.PackageRecerver;
import com.Dranovel.Cleaner.screen.cleanNotification.NotificationCleanActivity;
import com.Dranovel.Cleaner.screen.junkfile.JunkFileActivity;
import com.Dranovel.Cleaner.screen.main.MainActivity;
import com.Dranovel.Cleaner.screen.phoneboost.PhoneBoostActivity;

import support.utils.AppUtils;

import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.notification.NotificationHelper;
import cleaner.app.common.utils.PreferenceUtils;

import java.util.List;
import java.util.Random;

public class ServiceManager extends Service {
    public static ServiceManager instance;
    /**
     * Maps the button id in the "extra click button" extra to a feature type; a missing extra
     * gives -1, which matches no case, so MainActivity opens with no feature extra.
     */
    public BroadcastReceiver clickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FeatureType featureType = null;
            boolean alreadyOpen = false;
            switch (intent.getIntExtra("extra click button", -1)) {
                case R.id.ll_boost:
                    alreadyOpen = LockApplication.activityTracker.getCurrentActivity() instanceof PhoneBoostActivity;
                    featureType = FeatureType.PHONE_BOOST;
                    break;
                case R.id.ll_cleanup:
                    alreadyOpen = LockApplication.activityTracker.getCurrentActivity() instanceof JunkFileActivity;
                    featureType = FeatureType.JUNK_FILES;
                    break;
                case R.id.ll_cooldown:
                    alreadyOpen = LockApplication.activityTracker.getCurrentActivity() instanceof PhoneBoostActivity;
                    featureType = FeatureType.CPU_COOLER;
                    break;
                // When MainActivity is already current, featureType stays null and the main screen
                // opens plainly; otherwise power saving is requested.
                case R.id.ll_home:
                    if (!(LockApplication.activityTracker.getCurrentActivity() instanceof MainActivity)) {
                        alreadyOpen = LockApplication.activityTracker.getCurrentActivity() instanceof PhoneBoostActivity;
                        featureType = FeatureType.POWER_SAVING;
                        break;
                    }
                    break;
                case R.id.ll_pin:
                    alreadyOpen = LockApplication.activityTracker.getCurrentActivity() instanceof PhoneBoostActivity;
                    featureType = FeatureType.POWER_SAVING;
                    break;
                case R.id.llGame:
                    alreadyOpen = LockApplication.activityTracker.getCurrentActivity() instanceof PhoneBoostActivity;
                    featureType = FeatureType.PHONE_BOOST;
                    break;
                case R.id.tv_clean_spam:
                    alreadyOpen = LockApplication.activityTracker.getCurrentActivity() instanceof NotificationCleanActivity;
                    featureType = FeatureType.NOTIFICATION_MANAGER;
                    break;
            }
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                String packageName = context.getPackageName();
                for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
                    if (next.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && next.processName.equals(packageName)) {
                        break;
                    }
                }
            }
            Intent mainIntent = new Intent(ServiceManager.this, MainActivity.class);
            // NEW_TASK is required when starting an activity from a service context; CLEAR_TOP
            // brings an existing MainActivity to the top instead of stacking another one.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (featureType != null) {
                mainIntent.putExtra("data open function", featureType.type);
            }
            startActivity(mainIntent);
            // Collapses the notification shade so the opened screen is visible.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    };
    public BatteryStatusReceiver batteryStatusReceiver;
    public NotificationManager notificationManager;
    public PackageRecerver packageReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /**
     * Starts true and is cleared on the first onStartCommand; onDestroy schedules a restart only
     * while it is still true.
     */
    public boolean shouldRestart = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each alarm with a non-zero stored time gets a fresh random delay of 0 to 29 whole
        // minutes, saved and scheduled. For example, nextInt returning 12 gives 12 * 60 * 1000 =
        // 720000 ms; the largest, 1740000, fits in an int.
        if (PreferenceUtils.preferences.getLong("time alarm phone boost", 0) != 0) {
            long delay = new Random().nextInt(30) * 60 * 1000;
            PreferenceUtils.setPhoneBoostAlarmTime(delay);
            AppUtils.scheduleAlarm(this, "alarm phone boost", delay);
        }
        if (PreferenceUtils.preferences.getLong("time alarm cpu cooller", 0) != 0) {
            long delay = new Random().nextInt(30) * 60 * 1000;
            PreferenceUtils.setCpuCoolerAlarmTime(delay);
            AppUtils.scheduleAlarm(this, "alarm cpu cooler", delay);
        }
        if (PreferenceUtils.preferences.getLong("time alarm battery save", 0) != 0) {
            long delay = new Random().nextInt(30) * 60 * 1000;
            PreferenceUtils.setBatterySaveAlarmTime(delay);
            AppUtils.scheduleAlarm(this, "alarm battery save", delay);
        }
        if (PreferenceUtils.getJunkFileAlarmTime() != 0) {
            // The junk-file alarm takes its delay from AppUtils rather than a random minute count.
            AppUtils.scheduleAlarm(this, "alarm junk file", AppUtils.getJunkFileAlarmDelay(true));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // clickReceiver is registered only on a first start, so unregistering can throw; the
            // exception is ignored.
            unregisterReceiver(this.clickReceiver);
        } catch (Exception unused) {
        }
        if (this.batteryStatusReceiver != null) {
            unregisterReceiver(this.batteryStatusReceiver);
            this.batteryStatusReceiver = null;
        }
        if (this.packageReceiver != null) {
            unregisterReceiver(this.packageReceiver);
            this.packageReceiver = null;
        }
        instance = null;
        if (this.shouldRestart) {
            // Restart alarm fires after 1000 ms.
            AppUtils.scheduleAlarm(this, "action_repeat_service", 1000);
        }
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        // Unlike onDestroy, this schedules the restart regardless of shouldRestart.
        AppUtils.scheduleAlarm(this, "action_repeat_service", 1000);
        super.onTaskRemoved(intent);
    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The static instance makes the setup below run once per live service; onDestroy clears it
        // so a recreated service sets up again.
        if (instance == null) {
            this.shouldRestart = false;
            instance = this;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Channel id "1000" must match the builder below and the deletion in
                // removeForegroundNotification.
                NotificationChannel notificationChannel = new NotificationChannel("1000", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                this.notificationManager.createNotificationChannel(notificationChannel);
            }
            RemoteViews remoteViews = new RemoteViews(getPackageName(),
                                                      R.layout.layout_notification_manager);
            remoteViews.setOnClickPendingIntent(R.id.ll_home, NotificationHelper.getInstance().getClickPendingIntent(this,
                                                                      R.id.ll_home));
            remoteViews.setOnClickPendingIntent(R.id.ll_cleanup,
                                                NotificationHelper.getInstance().getClickPendingIntent(this, R.id.ll_cleanup));
            remoteViews.setOnClickPendingIntent(R.id.ll_boost, NotificationHelper.getInstance().getClickPendingIntent(this,
                                                                      R.id.ll_boost));
            remoteViews.setOnClickPendingIntent(R.id.ll_cooldown,
                                                NotificationHelper.getInstance().getClickPendingIntent(this, R.id.ll_cooldown));
            remoteViews.setOnClickPendingIntent(R.id.ll_pin, NotificationHelper.getInstance().getClickPendingIntent(this,
                                                                      R.id.ll_pin));
            remoteViews.setOnClickPendingIntent(R.id.llGame, NotificationHelper.getInstance().getClickPendingIntent(this,
                                                                     R.id.llGame));
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("acction click notification");
            try {
                // Unregistering first keeps a second registration of the same receiver from piling
                // up.
                unregisterReceiver(this.clickReceiver);
            } catch (Exception unused) {
            }
            registerReceiver(this.clickReceiver, intentFilter);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1000");
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setSmallIcon(R.drawable.logo);
            builder.setContent(remoteViews);
            // Id 1000 is the same id later cancelled in removeForegroundNotification.
            startForeground(1000, builder.build());
            // The service always enters the foreground first, then drops the notification when the
            // bar setting is off.
            if (!PreferenceUtils.isNotificationBarEnabled()) {
                removeForegroundNotification();
            }
        }
        // Registered once and kept until onDestroy; ACTION_BATTERY_CHANGED is a sticky broadcast,
        // so the receiver gets the current battery state right away.
        if (this.batteryStatusReceiver == null) {
            this.batteryStatusReceiver = new BatteryStatusReceiver();
            IntentFilter batteryFilter = new IntentFilter();
            batteryFilter.addAction(Intent.ACTION_SCREEN_OFF);
            batteryFilter.addAction(Intent.ACTION_SCREEN_ON);
            batteryFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            batteryFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);
            batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(this.batteryStatusReceiver, batteryFilter);
        }
        // A non-null packageReceiver means it is already registered, so a repeated start skips a
        // duplicate registration.
        if (this.packageReceiver != null) {
            // START_STICKY makes the system recreate the service after killing it.
            return START_STICKY;
        }
        this.packageReceiver = new PackageRecerver();
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package added and removed broadcasts carry a package: URI, so without this scheme the
        // filter would match none of them.
        packageFilter.addDataScheme("package");
        registerReceiver(this.packageReceiver, packageFilter);
        return START_STICKY;
    }

    public void removeForegroundNotification() {
        if (this.notificationManager != null) {
            // notificationManager is set only on API 26+, so on lower levels this method does
            // nothing. The service leaves the foreground first, as a running foreground
            // service's channel can't be deleted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
                this.notificationManager.deleteNotificationChannel("1000");
            }
            // Cancelling id 1000 removes the foreground notification posted in onStartCommand.
            this.notificationManager.cancel(1000);
        }
    }
}
