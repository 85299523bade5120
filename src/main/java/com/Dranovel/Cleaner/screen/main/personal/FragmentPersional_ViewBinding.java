/*
 * Binds FragmentPersional's header TextView and routes clicks on six rows to its click method.
 * Each row view is kept in a field so that unbind can remove its listener later. Every listener is
 * a DebouncingOnClickListener that forwards the clicked view to target.click. That method then
 * dispatches on the view id. unbind nulls the header field and detaches all six listeners. A
 * second call to unbind throws.
 */
package com.Dranovel.Cleaner.screen.main.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Dranovel.Cleaner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentPersional_ViewBinding implements Unbinder {
    public FragmentPersional target;
    /**
     * These six fields exist only so unbind can reach the views again to remove their listeners.
     */
    public View settingsView;
    public View feedbackView;
    public View gameView;
    public View likeFbView;
    public View shareView;
    public View upgradeView;

    public FragmentPersional_ViewBinding(final FragmentPersional target,
                                         View source) {
        this.target = target;
        View view;
        target.tvPersionalHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_persional, "field 'tvPersionalHeader'", TextView.class);
        // The description names the method being bound and is used in the error if the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.ll_settings, "method 'click'");
        settingsView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one fast double tap does
        // not start an activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view itself is passed on, so click() can tell the six rows apart by their
                // ids.
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'click'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_game, "method 'click'");
        gameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_like_fb, "method 'click'");
        likeFbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'click'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Binding order does not matter to behaviour; each row gets its own listener instance with
        // the same forwarding body.
        view = Utils.findRequiredView(source, R.id.ll_upgrade, "method 'click'");
        upgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentPersional target = this.target;
        // Guards against a second unbind, which would otherwise hit null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPersionalHeader = null;

        // Removing each listener drops the anonymous class's captured reference to the fragment,
        // so the views no longer keep it reachable.
        settingsView.setOnClickListener(null);
        settingsView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        gameView.setOnClickListener(null);
        gameView = null;
        likeFbView.setOnClickListener(null);
        likeFbView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        upgradeView.setOnClickListener(null);
        upgradeView = null;
    }
}
