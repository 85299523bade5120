/*
 * Deferred action that opens SmartChargerActivity; handleFeature queues it in pendingActions
 * before asking for write-settings access, and the result for request code 115 runs it.
 */
package app.base;

import android.content.Intent;

import com.Dranovel.Cleaner.screen.smartCharger.SmartChargerActivity;

import java.util.concurrent.Callable;

public class SmartChargerTask implements Callable<Void> {
    public final BaseActivity activity;

    public SmartChargerTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void call() {
        activity.startActivity(new Intent(activity, SmartChargerActivity.class));
        return null;
    }
}
