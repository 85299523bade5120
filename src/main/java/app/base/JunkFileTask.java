/*
 * Deferred action that opens the junk file screen; BaseActivity keeps it in pendingActions so it
 * can run once storage permission is granted.
 */
package app.base;


import com.Dranovel.Cleaner.screen.junkfile.JunkFileActivity;

import java.util.concurrent.Callable;

public class JunkFileTask implements Callable<Void> {
    public final BaseActivity activity;

    public JunkFileTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void call() {
        JunkFileActivity.start(activity);
        return null;
    }
}
