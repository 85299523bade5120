/*
 * Binds the views of the notification-clean settings screen into a
 * NotificationCleanSettingActivity. The constructor looks up each view by id and casts it where a
 * type is needed. It routes clicks on the toolbar menu icon and the three switches to the
 * activity's click(View) method through debounced listeners. unbind() may run once after
 * construction; it nulls the activity's view fields and detaches all four listeners it stored.
 */
package com.Dranovel.Cleaner.screen.cleanNotification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Dranovel.Cleaner.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationCleanSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(); a null here means the bindings were already
     * cleared.
     */
    public NotificationCleanSettingActivity target;
    /**
     * This and the three fields below keep each clickable view so unbind() can remove its
     * listener.
     */
    public View menuToolbarView;
    public View cleanNotificationSwitchView;
    public View networkAllSwitchView;
    public View thirdAppAllSwitchView;

    public NotificationCleanSettingActivity_ViewBinding(NotificationCleanSettingActivity target, View source) {
        this.target = target;
        // Looked up as a plain View first because the same view is both stored as a field and
        // given a click listener. The description mentions both uses for the missing-view error.
        View menu = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'click'");
        // castView checks that the view found above is an ImageView before storing it.
        target.imActionToolbar = Utils.castView(menu, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
        menuToolbarView = menu;
        // Debounced so rapid repeat taps are collapsed. The clicked view is passed along, so
        // click(View) receives the menu icon and each switch through the same entry point.
        menu.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View view) {
                  target.click(view);
               }
            });
        target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        // These three containers are stored as untyped Views, with no cast.
        target.llListApp = Utils.findRequiredView(source, R.id.ll_list_app, "field 'llListApp'");
        target.llNetworkApp = Utils.findRequiredView(source, R.id.ll_network_app, "field 'llNetworkApp'");
        target.llThirdApp = Utils.findRequiredView(source, R.id.ll_third_app, "field 'llThirdApp'");
        target.mGoogleProgressBar = Utils.findRequiredViewAsType(source, R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
        target.rcvNetwork = Utils.findRequiredViewAsType(source, R.id.rcv_social_network, "field 'rcvNetwork'", RecyclerView.class);
        target.rcvThirdParty = Utils.findRequiredViewAsType(source, R.id.rcv_third_party, "field 'rcvThirdParty'", RecyclerView.class);
        View sw1 = Utils.findRequiredView(source, R.id.sw_clean_notification, "field 'swCleanNotification' and method 'click'");
        // Each switch is stored as a SwitchCompat but handled through an OnClickListener, so
        // click(View) fires on taps rather than through a checked-change callback.
        target.swCleanNotification = Utils.castView(sw1, R.id.sw_clean_notification, "field 'swCleanNotification'", SwitchCompat.class);
        cleanNotificationSwitchView = sw1;
        sw1.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View view) {
                  target.click(view);
               }
            });
        View sw2 = Utils.findRequiredView(source, R.id.sw_network_all, "field 'swNetworkAll' and method 'click'");
        // Same field-plus-listener pattern as the clean-notification switch.
        target.swNetworkAll = Utils.castView(sw2, R.id.sw_network_all, "field 'swNetworkAll'", SwitchCompat.class);
        networkAllSwitchView = sw2;
        sw2.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View view) {
                  target.click(view);
               }
            });
        View sw3 = Utils.findRequiredView(source, R.id.sw_third_app_all, "field 'swThirdAppAll' and method 'click'");
        // Same field-plus-listener pattern, for the switch covering all third-party apps.
        target.swThirdAppAll = Utils.castView(sw3, R.id.sw_third_app_all, "field 'swThirdAppAll'", SwitchCompat.class);
        thirdAppAllSwitchView = sw3;
        sw3.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View view) {
                  target.click(view);
               }
            });
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationCleanSettingActivity target = this.target;
        // A repeated unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imActionToolbar = null;
        target.imBackToolbar = null;
        target.llListApp = null;
        target.llNetworkApp = null;
        target.llThirdApp = null;
        target.mGoogleProgressBar = null;
        target.rcvNetwork = null;
        target.rcvThirdParty = null;
        target.swCleanNotification = null;
        target.swNetworkAll = null;
        target.swThirdAppAll = null;
        target.tvToolbar = null;

        // Each listener captures the activity, so removing them stops the views from keeping it
        // reachable after unbind.
        menuToolbarView.setOnClickListener(null);
        menuToolbarView = null;
        cleanNotificationSwitchView.setOnClickListener(null);
        cleanNotificationSwitchView = null;
        networkAllSwitchView.setOnClickListener(null);
        networkAllSwitchView = null;
        thirdAppAllSwitchView.setOnClickListener(null);
        thirdAppAllSwitchView = null;
    }
}
