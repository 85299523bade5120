/*
 * Robolectric tests of BaseActivity.handleFeature, which opens a feature's screen or first asks
 * for the access that feature needs. Each test drives one host: confirm accepts the
 * DialogAskPermission and checks that the guide and the settings page start for a request code.
 * The test then grants the access, feeds onActivityResult or onRequestPermissionsResult back, and
 * checks the pending screen. opens also launches the reached screen, so a screen that crashes on
 * start fails the test.
 */
package app.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.dialog.DialogAskPermission;
import com.Dranovel.Cleaner.screen.guildPermission.GuildPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Screen names are kept as strings, so the started component is compared by name and the class
     * is loaded only in opens.
     */
    private static final String S = "com.Dranovel.Cleaner.screen.", BOOST = S + "phoneboost.PhoneBoostActivity",
            GAME = S + "gameboost.GameBoostActivity", SETTING = S + "cleanNotification.NotificationCleanSettingActivity";
    /**
     * A field initializer opens a fresh host for every test, since JUnit makes a new instance per
     * test method.
     */
    private final BaseActivity host = Screens.open(BaseActivity.class);

    @Test
    public void everyFeatureOpensItsScreenWhenItsPermissionIsHeld() throws Exception {
        // With notification access and storage held, no feature should need a dialog; the first
        // NOTIFICATION_MANAGER call opens its guide screen.
        Screens.grantNotificationAccess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        host.handleFeature(FeatureType.NOTIFICATION_MANAGER);
        opens(S + "cleanNotification.NotificationCleanGuildActivity");
        // These two preference changes decide which of the listed screens those two features open
        // in the loop below.
        PreferenceUtils.setGuideShown(FeatureType.NOTIFICATION_MANAGER);
        PreferenceUtils.setActionDone(FeatureType.CPU_COOLER);
        // Indexed by FeatureType.ordinal(), so the entries must follow the enum's declaration
        // order; a feature without an entry makes the loop throw.
        String[] screens = {S + "junkfile.JunkFileActivity", BOOST, S + "result.ResultAcitvity", BOOST,
                S + "antivirus.AntivirusActivity", "com.Dranovel.Cleaner.lock.activities.main.SplashActivity",
                S + "smartCharger.SmartChargerActivity", "com.testapp.duplicatefileremover.MainActivity",
                S + "appManager.AppManagerActivity", GAME, GAME, SETTING};
        for (FeatureType feature : FeatureType.values()) {
            host.handleFeature(feature);
            opens(screens[feature.ordinal()]);
        }
        assertNull(dialog());
    }

    @Test
    public void junkFilesAsksUsageThenStorageAndRunsOnceBothAreGranted() throws Exception {
        // MODE_IGNORED withholds usage access, so junk files must ask for it first.
        setOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        host.handleFeature(FeatureType.JUNK_FILES);
        // The guide intent returned by confirm is opened as a real screen, to check its text and
        // that a tap on its content closes it.
        GuildPermissionActivity guide = Screens.open(GuildPermissionActivity.class,
                confirm(Settings.ACTION_USAGE_ACCESS_SETTINGS, "usage access", 112));
        assertTrue(((TextView) guide.findViewById(R.id.tv_content)).getText().toString().contains("usage access"));
        guide.findViewById(R.id.ll_content).performClick();
        assertTrue(guide.isFinishing());

        // 112 is the usage-access return; while access is still withheld nothing starts, and once
        // it is granted the storage dialog follows.
        host.onActivityResult(112, 0, null);
        assertNull(Screens.next(host));
        Screens.grantUsageAccess();
        host.onActivityResult(112, 0, null);
        // A requestCode of 0 makes confirm stop after the dialog, because storage is asked by a
        // runtime permission request (111), not by a settings page.
        confirm(Manifest.permission.READ_EXTERNAL_STORAGE, "storage", 0);
        assertEquals(111, shadowOf(host).getLastRequestedPermission().requestCode);
        // Takes one started activity off the queue, so the assertNull below sees only what the
        // denial starts.
        Screens.next(host);
        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED; denial opens nothing, and the grant
        // runs the pending junk-file action and empties pendingActions.
        host.onRequestPermissionsResult(111, STORAGE, new int[] {-1, -1});
        assertNull(Screens.next(host));
        host.onRequestPermissionsResult(111, STORAGE, new int[] {0, 0});
        opens(S + "junkfile.JunkFileActivity");
        assertTrue(host.pendingActions.isEmpty());
    }

    @Test
    public void writeSettingsAndNotificationAccessAreAskedThenTheScreensOpen() throws Exception {
        // MODE_ERRORED makes write-settings access withheld; it is set to allowed before 115
        // returns, as a user would do in settings.
        setOp(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_ERRORED);
        host.handleFeature(FeatureType.SMART_CHARGE);
        confirm(Settings.ACTION_MANAGE_WRITE_SETTINGS, "system settings", 115);
        setOp(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_ALLOWED);
        host.onActivityResult(115, 0, null);
        opens(S + "smartCharger.SmartChargerActivity");

        // With the guide already shown, the feature asks for notification access (114) and opens
        // the setting screen once that access is granted.
        PreferenceUtils.setGuideShown(FeatureType.NOTIFICATION_MANAGER);
        host.handleFeature(FeatureType.NOTIFICATION_MANAGER);
        confirm(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, "notification access", 114);
        Screens.grantNotificationAccess();
        host.onActivityResult(114, 0, null);
        opens(SETTING);
    }

    private AlertDialog dialog() {
        // Idles first so a dialog fragment added by posted work is attached before the lookup;
        // null means no dialog is showing.
        Screens.idle();
        DialogAskPermission ask = (DialogAskPermission) host.getSupportFragmentManager()
                .findFragmentByTag(DialogAskPermission.class.getName());
        return ask == null ? null : (AlertDialog) ask.getDialog();
    }

    /** Confirms the dialog; a settings page then opens for the request code with the guide over it. */
    private Intent confirm(String permission, String message, int requestCode) {
        AlertDialog dialog = dialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(message));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        if (requestCode == 0) {
            return null;
        }
        Intent guide = Screens.next(host);
        assertEquals(permission, guide.getStringExtra(GuildPermissionActivity.EXTRA_ACTION));
        assertEquals(permission, Screens.next(host).getAction());
        // The settings page is the second activity started for a result, so the first is dropped
        // before the request code is checked.
        shadowOf(host).getNextStartedActivityForResult();
        assertEquals(requestCode, shadowOf(host).getNextStartedActivityForResult().requestCode);
        return guide;
    }

    /** The next screen started is the named one, it is in the manifest, and it opens. */
    @SuppressWarnings("unchecked")
    private void opens(String screen) throws Exception {
        Intent next = Screens.next(host);
        assertEquals(screen, next.getComponent().getClassName());
        // getActivityInfo throws NameNotFoundException for a component absent from the manifest,
        // which is what makes this line the manifest check.
        host.getPackageManager().getActivityInfo(next.getComponent(), 0);
        // The unchecked cast only satisfies open's type bound; launching runs the screen's setup,
        // so a crash there fails the test.
        Screens.open((Class<BaseActivity>) Class.forName(screen), next);
    }

    private static void setOp(String op, int mode) {
        AppOpsManager appOps = (AppOpsManager) Screens.context().getSystemService(Context.APP_OPS_SERVICE);
        // Sets the mode for this app's own uid and package, the pair that AppUtils.hasUsageAccess
        // checks.
        shadowOf(appOps).setMode(op, Process.myUid(), Screens.context().getPackageName(), mode);
    }
}
