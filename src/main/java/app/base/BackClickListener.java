package app.base;

import android.view.View;

/**
 * Sends toolbar back taps to onBackClicked, so subclasses can override that.
 */
public class BackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BackClickListener(BaseActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackClicked(view);
    }
}
