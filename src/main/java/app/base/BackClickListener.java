/*
 * Click listener that forwards a tap to BaseActivity.onBackClicked, so a subclass can override
 * that one method to change the toolbar back action.
 */
package app.base;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackClicked(view);
    }
}
