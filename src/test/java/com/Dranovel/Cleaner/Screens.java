/*
 * Static helpers for the Robolectric tests. open is the entry for starting an activity: it first
 * makes AsyncTasks run inline and re-enables ButterKnife clicks, then builds the activity through
 * its lifecycle and drains the main looper, so by the time it returns a screen's background work
 * and posted results have run. The remaining helpers read started intents or set the package
 * manager, app ops and secure settings that the production checks consult.
 */
package com.Dranovel.Cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.Dranovel.Cleaner.service.NotificationListener;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

/** Shared test helper: starts screens as Android does and grants the special accesses. */
public final class Screens {
    private Screens() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        // Defaults to an explicit intent for the class, with no extras.
        return open(screen, new Intent(context(), screen));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        inlineBackground();
        allowClicks();
        // setup() takes the activity through create, start, resume and becoming visible, so views
        // and onCreate callbacks are in place.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * ButterKnife's click guard is static and re-opened by a post to the main looper, which
     * Robolectric drops between tests: open it again so a test's clicks are not swallowed.
     */
    public static void allowClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** AsyncTasks started from now on run at once on the calling thread. */
    public static void inlineBackground() {
        // A direct executor runs each task's background work on the calling thread; the result is
        // still delivered through the main looper, which idle then drains.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Runs what is queued on the main thread, and what that posts in turn. */
    public static void idle() {
        // Repeated so that work posted while one pass runs is handled by the next.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** The next activity the screen started, or null. */
    public static Intent next(Activity activity) {
        // Each call removes the intent it returns from the shadow's queue, so successive calls
        // walk through the started activities in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Installs an app with a launcher activity, as the app lists and getLaunchIntentForPackage see it. */
    public static void install(String packageName, String label, int flags) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = packageName;
        ai.name = label;
        ai.flags = flags;
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.applicationInfo = ai;
        ShadowPackageManager pm = shadowOf(context().getPackageManager());
        pm.installPackage(pi);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = packageName;
        ri.activityInfo.name = packageName + ".Main";
        ri.activityInfo.applicationInfo = ai;
        // The launcher intent is registered twice: bare, for queries over all apps, and narrowed
        // to the package just below.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addResolveInfoForIntent(launcher, ri);
        // what getLaunchIntentForPackage looks up
        pm.addResolveInfoForIntent(new Intent(launcher).setPackage(packageName), ri);
    }

    public static void grantUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE);
        // The same uid and package pair that AppUtils.hasUsageAccess reads.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context().getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    public static void grantNotificationAccess() {
        // Replaces the whole listener list with one component of this app, which
        // hasNotificationAccess accepts because it matches by package only.
        Settings.Secure.putString(context().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context(), NotificationListener.class).flattenToString());
    }
}
