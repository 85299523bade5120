/*
 * Connects the views of an AppSelectActivity layout to the activity's fields and releases them
 * again. The constructor looks up each required view in source by id, casts it and stores it on
 * the target. The toolbar menu view also gets a debounced click listener that forwards to
 * clickBack. unbind clears those fields and detaches that listener.
 */
package com.Dranovel.Cleaner.screen.listAppSelect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Dranovel.Cleaner.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public class AppSelectActivity_ViewBinding implements Unbinder {
    public AppSelectActivity target;
    /**
     * Kept only so unbind can remove the click listener from the same view it was attached to.
     */
    public View menuToolbarView;

    public AppSelectActivity_ViewBinding(final AppSelectActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'clickBack'");
        target.imActionToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
        menuToolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack(v);
            }
        });
        target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        target.mGoogleProgressBar = Utils.findRequiredViewAsType(source, R.id.google_progress, "field 'mGoogleProgressBar'",
                GoogleProgressBar.class);
        target.rcvApp = Utils.findRequiredViewAsType(source, R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    }

    /**
     * A second call finds target already null and does nothing, because target is cleared on the
     * first call.
     */
    public void unbind() {
        AppSelectActivity appSelectActivity = target;
        if (appSelectActivity != null) {
            target = null;
            appSelectActivity.imActionToolbar = null;
            appSelectActivity.imBack = null;
            appSelectActivity.mGoogleProgressBar = null;
            appSelectActivity.rcvApp = null;
            appSelectActivity.tvContent = null;
            appSelectActivity.tvToolbar = null;
            menuToolbarView.setOnClickListener(null);
            menuToolbarView = null;
        }
    }
}
