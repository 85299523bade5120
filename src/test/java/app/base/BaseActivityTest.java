package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.dialog.DialogAskPermission;
import com.Dranovel.Cleaner.lock.activities.main.SplashActivity;
import com.Dranovel.Cleaner.screen.antivirus.AntivirusActivity;
import com.Dranovel.Cleaner.screen.appManager.AppManagerActivity;
import com.Dranovel.Cleaner.screen.cleanNotification.NotificationCleanGuildActivity;
import com.Dranovel.Cleaner.screen.cleanNotification.NotificationCleanSettingActivity;
import com.Dranovel.Cleaner.screen.gameboost.GameBoostActivity;
import com.Dranovel.Cleaner.screen.guildPermission.GuildPermissionActivity;
import com.Dranovel.Cleaner.screen.junkfile.JunkFileActivity;
import com.Dranovel.Cleaner.screen.phoneboost.PhoneBoostActivity;
import com.Dranovel.Cleaner.screen.result.ResultAcitvity;
import com.Dranovel.Cleaner.screen.smartCharger.SmartChargerActivity;
import com.testapp.duplicatefileremover.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private BaseActivity host;

    @Before
    public void setUp() {
        host = Screens.open(BaseActivity.class);
    }

    @Test
    public void everyFeatureOpensItsScreenWhenItsPermissionIsHeld() throws Exception {
        Screens.grantUsageAccess();
        Screens.grantNotificationAccess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        host.handleFeature(FeatureType.NOTIFICATION_MANAGER);
        opens(NotificationCleanGuildActivity.class);
        PreferenceUtils.setGuideShown(FeatureType.NOTIFICATION_MANAGER);
        PreferenceUtils.setActionDone(FeatureType.CPU_COOLER);

        Object[][] routes = {
                {FeatureType.JUNK_FILES, JunkFileActivity.class},
                {FeatureType.PHONE_BOOST, PhoneBoostActivity.class},
                {FeatureType.CPU_COOLER, ResultAcitvity.class},
                {FeatureType.POWER_SAVING, PhoneBoostActivity.class},
                {FeatureType.ANTIVIRUS, AntivirusActivity.class},
                {FeatureType.APP_LOCK, SplashActivity.class},
                {FeatureType.SMART_CHARGE, SmartChargerActivity.class},
                {FeatureType.DEEP_CLEAN, MainActivity.class},
                {FeatureType.APP_UNINSTALL, AppManagerActivity.class},
                {FeatureType.GAME_BOOSTER_MAIN, GameBoostActivity.class},
                {FeatureType.GAME_BOOSTER, GameBoostActivity.class},
                {FeatureType.NOTIFICATION_MANAGER, NotificationCleanSettingActivity.class},
        };
        assertEquals(FeatureType.values().length, routes.length);
        for (Object[] route : routes) {
            host.handleFeature((FeatureType) route[0]);
            Intent next = opens((Class<?>) route[1]);
            if (route[0] == FeatureType.PHONE_BOOST) {
                assertEquals(FeatureType.PHONE_BOOST.type, next.getIntExtra(PhoneBoostActivity.EXTRA_FEATURE, 0));
            } else if (route[0] == FeatureType.CPU_COOLER) {
                assertEquals(FeatureType.CPU_COOLER.type, next.getIntExtra("data open result screen", 0));
            }
        }
        Screens.idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag(DialogAskPermission.class.getName()));
    }

    @Test
    public void junkFilesAsksUsageThenStorageAndRunsOnceBothAreGranted() throws Exception {
        setOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        host.handleFeature(FeatureType.JUNK_FILES);
        confirm(Settings.ACTION_USAGE_ACCESS_SETTINGS, "usage access");
        GuildPermissionActivity guide = Screens.open(GuildPermissionActivity.class,
                settingsOpened(Settings.ACTION_USAGE_ACCESS_SETTINGS, 112));
        TextView instruction = guide.findViewById(R.id.tv_content);
        assertTrue(instruction.getText().toString().contains("usage access"));
        guide.findViewById(R.id.ll_content).performClick();
        assertTrue(guide.isFinishing());

        host.onActivityResult(112, Activity.RESULT_CANCELED, null);
        assertNull(Screens.next(host));
        Screens.grantUsageAccess();
        host.onActivityResult(112, Activity.RESULT_CANCELED, null);
        confirm(Manifest.permission.READ_EXTERNAL_STORAGE, "storage");
        assertEquals(111, shadowOf(host).getLastRequestedPermission().requestCode);
        Screens.next(host);
        host.onRequestPermissionsResult(111, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(Screens.next(host));
        host.onRequestPermissionsResult(111, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        opens(JunkFileActivity.class);
        assertTrue(host.pendingActions.isEmpty());
    }

    @Test
    public void writeSettingsAndNotificationAccessAreAskedThenTheScreenOpens() throws Exception {
        setOp(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_ERRORED);
        host.handleFeature(FeatureType.SMART_CHARGE);
        confirm(Settings.ACTION_MANAGE_WRITE_SETTINGS, "system settings");
        settingsOpened(Settings.ACTION_MANAGE_WRITE_SETTINGS, 115);
        setOp(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_ALLOWED);
        host.onActivityResult(115, Activity.RESULT_CANCELED, null);
        opens(SmartChargerActivity.class);

        PreferenceUtils.setGuideShown(FeatureType.NOTIFICATION_MANAGER);
        host.handleFeature(FeatureType.NOTIFICATION_MANAGER);
        confirm(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, "notification access");
        settingsOpened(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, 114);
        Screens.grantNotificationAccess();
        host.onActivityResult(114, Activity.RESULT_CANCELED, null);
        opens(NotificationCleanSettingActivity.class);

        host.handleFeature(FeatureType.ANTIVIRUS);
        Screens.idle();
        AlertDialog dialog = dialog(Manifest.permission.READ_EXTERNAL_STORAGE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(host).getLastRequestedPermission());
        assertNull(Screens.next(host));
    }

    private AlertDialog dialog(String permission) {
        DialogAskPermission ask = (DialogAskPermission) host.getSupportFragmentManager()
                .findFragmentByTag(DialogAskPermission.class.getName());
        assertEquals(permission, ask.permission);
        return (AlertDialog) ask.getDialog();
    }

    private void confirm(String permission, String message) {
        Screens.idle();
        AlertDialog dialog = dialog(permission);
        TextView text = dialog.findViewById(android.R.id.message);
        assertTrue(text.getText().toString().contains(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
    }

    /** The settings page opened for the request code with the guide over it; gives the guide. */
    private Intent settingsOpened(String action, int requestCode) {
        Intent guide = Screens.next(host);
        assertEquals(action, guide.getStringExtra(GuildPermissionActivity.EXTRA_ACTION));
        Intent settings = Screens.next(host);
        assertEquals(action, settings.getAction());
        shadowOf(host).getNextStartedActivityForResult();
        assertEquals(requestCode, shadowOf(host).getNextStartedActivityForResult().requestCode);
        return guide;
    }

    /** The next screen started is the given one, it is in the manifest, and it opens. */
    @SuppressWarnings("unchecked")
    private Intent opens(Class<?> screen) throws Exception {
        Intent next = Screens.next(host);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        host.getPackageManager().getActivityInfo(next.getComponent(), 0);
        Screens.open((Class<Activity>) screen, next);
        return next;
    }

    private static void setOp(String op, int mode) {
        AppOpsManager appOps = (AppOpsManager) Screens.context().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(op, Process.myUid(), Screens.context().getPackageName(), mode);
    }
}
