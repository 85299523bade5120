/*
 * Counts progress from 0 to 99 in the background. When certain counts reach the UI thread, it
 * turns off power-using settings whose preference flag is false: 15 turns Wi-Fi off, 30 turns
 * Bluetooth off, 60 turns off master auto-sync, and 70 sets screen brightness to automatic mode. A
 * step is skipped when PreferenceUtils returns true for its key. The run takes 41×50 + 59×30 =
 * 3820 ms, after which the callback is told it has finished.
 */
package app.memory.task;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import cleaner.app.common.utils.PreferenceUtils;

public class PowerSaveTask extends AsyncTask<Void, Integer, Void> {

    public PowerSaveTask.PowerSaveCallback callback;
    public Context context;

    public PowerSaveTask(Context context, PowerSaveTask.PowerSaveCallback callback) {
        super();
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Counts 0 to 40 sleep 50 ms each (2050 ms), and counts 41 to 99 sleep 30 ms each (1770
        // ms).
        for (int i = 0; i < 100; i++) {
            // Each count is published before its sleep, so onProgressUpdate sees it at the start
            // of its time slot.
            publishProgress(i);
            try {
                if (i <= 40) {
                    Thread.sleep(50);
                } else {
                    Thread.sleep(30);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // AsyncTask skips onPostExecute if the task was cancelled, so the callback then never
        // hears of the end.
        if(callback != null){
            callback.onFinished();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        // The checks match exact counts, and each count is published once, so each setting is
        // touched at most once per run; a loop that stopped before 71 would never reach the later
        // steps.
        if (values[0] == 15) { // WIFI
            boolean permitted = PreferenceUtils.getFlag("recharger wifi");
            if (!permitted) {
                // The application context is used to get WifiManager, so the system service does
                // not hold onto an activity context.
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    wifiManager.setWifiEnabled(false);
                }
            }
        } else if (values[0] == 30) { // BLUETOOTH
            boolean permitted = PreferenceUtils.getFlag("recharger bluetooth");
            // Bluetooth is disabled only when its flag is false.
            if (!permitted) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.disable();
                }
            }
        } else if (values[0] == 60) { // AUTO SYNC
            boolean permitted = PreferenceUtils.getFlag("recharger syncchonized");
            if (!permitted) {
                ContentResolver.setMasterSyncAutomatically(false);
            }
        } else if (values[0] == 70) { // BRIGHTNESS
            boolean permitted = PreferenceUtils.getFlag("recharger brightness");
            if (!permitted) {
                // From API 23 on, writing system settings needs the WRITE_SETTINGS access the user
                // grants, which canWrite checks; without it the brightness step is skipped
                // silently. Older versions write directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(context)) {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                    }
                } else {
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                }
            }
        }
    }

    public interface PowerSaveCallback{
        void onFinished();
    }
}
