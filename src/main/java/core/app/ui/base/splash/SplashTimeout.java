/*
 * A Runnable that holds the splash Activity; run starts the main screen and then finishes the
 * splash, so back from the main screen does not return to it.
 */
package core.app.ui.base.splash;

import android.app.Activity;
import android.content.Intent;

import com.Dranovel.Cleaner.screen.main.MainActivity;

/** Ends the splash: opens MainActivity and finishes the splash screen. */
public class SplashTimeout implements Runnable {
    public final Activity activity;

    public SplashTimeout(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
