/*
 * Binds the views of the notification-clean guide screen into fields of a
 * NotificationCleanGuildActivity and wires its open button. The constructor looks up each view by
 * id in the given root and assigns it to the activity. It also attaches a debounced click listener
 * that runs an OpenAction through the activity. unbind() reverses this once, clearing the
 * activity's fields and detaching the listener, so it must follow the constructor and may be
 * called only one time.
 */
package com.Dranovel.Cleaner.screen.cleanNotification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Dranovel.Cleaner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.base.util.action.OpenAction;

public class NotificationCleanGuildActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; non-null from construction until unbind() runs, and its
     * null value marks the bindings as cleared.
     */
    public NotificationCleanGuildActivity target;
    /**
     * Kept only so unbind() can remove the click listener from the open button.
     */
    public View openButtonView;

    public NotificationCleanGuildActivity_ViewBinding(NotificationCleanGuildActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType also casts to ImageView. The quoted description names the field
        // in the error raised when the id is absent or the type does not match.
        target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        // These lookups assign plain View references with no cast, so the matching activity fields
        // must accept a View.
        target.mIvIcon1 = Utils.findRequiredView(source, R.id.iv_icon_1, "field 'mIvIcon1'");
        target.mIvIcon2 = Utils.findRequiredView(source, R.id.iv_icon_2, "field 'mIvIcon2'");
        target.mIvIcon3 = Utils.findRequiredView(source, R.id.iv_icon_3, "field 'mIvIcon3'");
        target.mIvItem1 = Utils.findRequiredView(source, R.id.iv_item_1, "field 'mIvItem1'");
        target.mIvItem2 = Utils.findRequiredView(source, R.id.iv_item_2, "field 'mIvItem2'");
        target.mIvItem3 = Utils.findRequiredView(source, R.id.iv_item_3, "field 'mIvItem3'");
        target.mIvStart00 = Utils.findRequiredView(source, R.id.iv_start_0_0, "field 'mIvStart00'");
        target.mIvStart01 = Utils.findRequiredView(source, R.id.iv_start_0_1, "field 'mIvStart01'");
        target.mIvStart02 = Utils.findRequiredView(source, R.id.iv_start_0_2, "field 'mIvStart02'");
        target.mIvStart10 = Utils.findRequiredView(source, R.id.iv_start_1_0, "field 'mIvStart10'");
        target.mIvStart11 = Utils.findRequiredView(source, R.id.iv_start_1_1, "field 'mIvStart11'");
        target.mIvStart12 = Utils.findRequiredView(source, R.id.iv_start_1_2, "field 'mIvStart12'");
        target.mIvStart13 = Utils.findRequiredView(source, R.id.iv_start_1_3, "field 'mIvStart13'");
        target.mLayoutIcon = Utils.findRequiredView(source, R.id.layout_icon, "field 'mLayoutIcon'");
        target.mLayoutItem0 = Utils.findRequiredView(source, R.id.layout_item_0, "field 'mLayoutItem0'");
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        (openButtonView = Utils.findRequiredView(source, R.id.btn_open, "method 'open'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
               try {
                   // Each debounced click builds a fresh OpenAction for the activity and hands it
                   // to performAction. Any exception is caught and printed, so a failing action
                   // does not propagate out of the click handler.
                   target.performAction(new OpenAction(target));
               } catch (Exception e) {
                   e.printStackTrace();
               }
            }
        });
    }

    @Override
    public void unbind() {
        NotificationCleanGuildActivity target = this.target;
        // A second unbind() call fails here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the guard above trips on any later call.
        this.target = null;

        target.imBackToolbar = null;
        target.mIvIcon1 = null;
        target.mIvIcon2 = null;
        target.mIvIcon3 = null;
        target.mIvItem1 = null;
        target.mIvItem2 = null;
        target.mIvItem3 = null;
        target.mIvStart00 = null;
        target.mIvStart01 = null;
        target.mIvStart02 = null;
        target.mIvStart10 = null;
        target.mIvStart11 = null;
        target.mIvStart12 = null;
        target.mIvStart13 = null;
        target.mLayoutIcon = null;
        target.mLayoutItem0 = null;
        target.mTvCount = null;
        target.mTvLabel = null;
        target.tvToolbar = null;

        // The anonymous listener holds the activity, so clearing it drops that reference from the
        // button.
        openButtonView.setOnClickListener(null);
        openButtonView = null;
    }
}
