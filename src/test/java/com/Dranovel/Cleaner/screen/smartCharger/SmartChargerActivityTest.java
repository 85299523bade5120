/*
 * Robolectric tests for the smart charger screens and the power save task. The first test walks
 * the screen: the splash layout shows until Turn on sets 'recharger on' and swaps in the settings
 * layout. The five switches in that layout write the KEYS flags as they change. The second test
 * runs the task's acting steps directly, with write-settings allowed, and shows that each flag,
 * when set, leaves its radio or setting untouched. The third test opens the boost screen with a
 * sticky battery broadcast already sent, and expects the screen to hand off to the result screen.
 */
package com.Dranovel.Cleaner.screen.smartCharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.result.ResultAcitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cleaner.core.feature.model.FeatureType;
import app.memory.task.PowerSaveTask;
import cleaner.app.common.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class SmartChargerActivityTest {
    private static final String MODE = Settings.System.SCREEN_BRIGHTNESS_MODE;
    private static final int MODE_AUTO = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    private static final int MODE_MANUAL = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
    /**
     * Preference keys for the Wi-Fi, Bluetooth, sync, brightness and charging-finish switches,
     * spelled as stored; the power save test sets them all at once.
     */
    private static final String[] KEYS = {"recharger wifi", "recharger bluetooth",
            "recharger syncchonized", "recharger brightness", "recharger charging finish"};

    @Test
    public void turnOnShowsSettingsAndSwitchesWriteTheKeysPowerSaveTaskReads() {
        SmartChargerActivity screen = Screens.open(SmartChargerActivity.class);
        assertEquals("Smart Charge", screen.<TextView>findViewById(R.id.tv_toolbar).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_menu_toolbar).getVisibility());
        assertEquals(View.VISIBLE, screen.llSplashCharger.getVisibility());
        assertEquals(View.GONE, screen.llSettingsCharger.getVisibility());

        click(screen, R.id.tv_turn_on);
        assertTrue(PreferenceUtils.getFlag("recharger on"));
        assertEquals(View.VISIBLE, screen.llSettingsCharger.getVisibility());
        assertEquals(View.GONE, screen.llSplashCharger.getVisibility());

        // setChecked fires a CompoundButton's change listener whenever the state changes, so these
        // calls write the flags without any clicks.
        screen.swWifi.setChecked(true);
        screen.swBluetooth.setChecked(true);
        screen.swSynchronized.setChecked(true);
        screen.swBrightness.setChecked(true);
        screen.swChargingFinish.setChecked(true);
        for (String key : KEYS) {
            assertTrue(key, PreferenceUtils.getFlag(key));
        }
        // The Bluetooth status text follows its switch: On, then Off after unchecking.
        assertEquals("On", screen.tvStatusBluetooth.getText().toString());
        screen.swBluetooth.setChecked(false);
        assertFalse(PreferenceUtils.getFlag("recharger bluetooth"));
        assertEquals("Off", screen.tvStatusBluetooth.getText().toString());

        click(screen, R.id.id_menu_toolbar);
        assertEquals(SmartChargerBoostActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
        // Switching the master switch off brings the splash layout back.
        screen.swOnOff.setChecked(false);
        assertEquals(View.VISIBLE, screen.llSplashCharger.getVisibility());
        click(screen, R.id.ic_close);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void powerSaveStepsFollowTheirFlags() {
        Context context = Screens.context();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        ContentResolver resolver = context.getContentResolver();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Allows this app's uid to write system settings, so the brightness mode can be changed.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);

        // Flags off: Wi-Fi, Bluetooth, sync and brightness are all acted on.
        wifi.setWifiEnabled(true);
        shadowOf(bluetooth).setEnabled(true);
        ContentResolver.setMasterSyncAutomatically(true);
        Settings.System.putInt(resolver, MODE, MODE_MANUAL);
        // With no flags set, the steps turn Wi-Fi, Bluetooth and sync off and switch brightness
        // from manual to automatic.
        runSteps(context);
        assertFalse(wifi.isWifiEnabled());
        assertFalse(bluetooth.isEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertEquals(MODE_AUTO, Settings.System.getInt(resolver, MODE, -1));

        // Flags on: all four are left alone.
        for (String key : KEYS) {
            PreferenceUtils.setFlag(key, true);
        }
        // Each state is set back to what a step would change, so an unchanged result shows the
        // step was skipped.
        wifi.setWifiEnabled(true);
        shadowOf(bluetooth).setEnabled(true);
        ContentResolver.setMasterSyncAutomatically(true);
        Settings.System.putInt(resolver, MODE, MODE_MANUAL);
        runSteps(context);
        assertTrue(wifi.isWifiEnabled());
        assertTrue(bluetooth.isEnabled());
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertEquals(MODE_MANUAL, Settings.System.getInt(resolver, MODE, -1));
    }

    @Test
    public void boostShowsTheLevelThenTheResult() {
        // 53 of a 100 scale is 53 %. PowerSaveTask runs inline here, which takes about 4 s.
        Screens.context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 53).putExtra(BatteryManager.EXTRA_SCALE, 100));
        SmartChargerBoostActivity boost = Screens.open(SmartChargerBoostActivity.class);
        assertEquals(53, boost.mPinChargerView.getLevel());
        // The task has already finished inline, so the result screen has been requested by the
        // time open returns.
        Intent result = Screens.next(boost);
        assertEquals(ResultAcitvity.class.getName(), result.getComponent().getClassName());
        assertEquals(FeatureType.SMART_CHARGE.type, result.getIntExtra("data open result screen", 0));
        assertTrue(boost.isFinishing());
    }

    /**
     * Taps a view and then runs pending work, so the tap's effects can be checked.
     */
    private static void click(SmartChargerActivity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.idle();
    }

    /** PowerSaveTask's four acting steps, without its 4 s of sleeps. */
    private static void runSteps(Context context) {
        // The instance initializer calls onProgressUpdate with 15, 30, 60 and 70 to select the
        // four acting steps. The task is never executed, so none of its sleeps run.
        new PowerSaveTask(context, null) {
            {
                for (int step : new int[] {15, 30, 60, 70}) {
                    onProgressUpdate(step);
                }
            }
        };
    }
}
