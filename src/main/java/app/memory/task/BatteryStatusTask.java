/*
 * Reads one battery value in the background from the sticky battery broadcast, chosen by the type
 * string, and delivers it as an int to the callback on the UI thread. "level" gives a percentage
 * and "temperature" gives whole degrees; any other type yields 0. Each branch starts from a fixed
 * default, which is returned whenever the broadcast or its extras are missing or reading them
 * throws.
 */
package app.memory.task;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;

public class BatteryStatusTask extends AsyncTask<Void, Void, Integer> {

    public Context context;
    public BatteryStatusTask.ValueCallback callback;
    public String type;

    public BatteryStatusTask(Context context, String type, BatteryStatusTask.ValueCallback callback) {
        super();
        this.context = context;
        this.callback = callback;
        this.type = type;
    }

    @Override
    protected Integer doInBackground(Void... params) {

        int value = 0;
        if (type.equals("level")) {
            value = 50;
            try {
                IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // Registering a null receiver only returns the current sticky
                // ACTION_BATTERY_CHANGED intent, without subscribing; if that intent is null,
                // getIntExtra throws and the catch keeps the default.
                Intent batteryStatus = context.getApplicationContext().registerReceiver(null, intentFilter);

                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                if (level != -1 && scale != -1) {
                    // Level scaled to a percentage: 45 of a 50 scale gives 90, 53 of 100 gives 53.
                    // The default is 50 when the extras are missing.
                    value = level * 100 / scale;
                }
            } catch (Exception e) {
                // the default value is kept
            }

        } else if (type.equals("temperature")) {
            value = 20;
            try {
                IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Intent batteryStatus = context.getApplicationContext().registerReceiver(null, intentFilter);
                int temp = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                if (temp != -1) {
                    // EXTRA_TEMPERATURE is in tenths of a degree Celsius: 315 becomes 31.5,
                    // rounding up at two decimals leaves 31.5, and the int cast then drops the
                    // fraction, giving 31.
                    double temperature = Math.ceil(temp / 10.0f * 100.0f) / 100.0;
                    value = (int) temperature;
                }
            } catch (Exception e) {
                // the default value is kept
            }
        }

        return value;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        if (callback != null) {
            // onPostExecute runs on the UI thread, so the callback may update views.
            callback.onResult(integer);
        }
    }

    public interface ValueCallback {
        void onResult(int value);
    }
}
