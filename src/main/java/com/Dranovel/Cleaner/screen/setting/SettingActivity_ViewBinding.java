/*
 * Wires the settings screen's layout to a SettingActivity. It fills the activity's switch and text
 * fields and routes clicks on seven switches and five rows to the activity's single click(View)
 * method. Every clickable view is also kept in a field of this class because unbind needs it to
 * remove the listener set here. Construction must follow inflating the layout. unbind may run once
 * only, after which these views no longer forward clicks to the activity.
 */
package com.Dranovel.Cleaner.screen.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.Dranovel.Cleaner.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, which turns a second unbind into an
     * exception.
     */
    public SettingActivity target;
    /**
     * Within this class, these clickable views are used only by unbind, to detach their listeners
     * and drop the reference.
     */
    public View batterySaveView;
    public View cpuCoolerView;
    public View installScanView;
    public View notificationToggleView;
    public View phoneBoostView;
    public View protectRealTimeView;
    public View uninstallScanView;
    public View doNotDisturbView;
    public View junkReminderView;
    public View ignoreListView;
    public View appProtectedView;
    public View createShortcutView;

    /**
     * settingActivity is final because each anonymous listener below captures it to forward the
     * click.
     */
    public SettingActivity_ViewBinding(final SettingActivity settingActivity, View view) {
        target = settingActivity;
        settingActivity.imBack = Utils.findRequiredViewAsType(view, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);

        // A single lookup serves both uses. The raw view is found once and cast to SwitchCompat
        // for the activity field. The same reference is then kept for unbind and given the
        // listener. The description names both the field and the method, so a missing id is
        // reported against both.
        View batterySaveSwitchView = Utils.findRequiredView(view, R.id.sw_battery_save, "field 'swBatterySave' and method 'click'");
        settingActivity.swBatterySave = Utils.castView(batterySaveSwitchView, R.id.sw_battery_save, "field 'swBatterySave'", SwitchCompat.class);
        batterySaveView = batterySaveSwitchView;
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a fast double tap reaches click once. Every handler passes on the clicked
        // view, so click must tell the sources apart by that view.
        batterySaveSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        View cpuCoolerSwitchView = Utils.findRequiredView(view, R.id.sw_cpu_cooler, "field 'swCpuCooler' and method 'click'");
        settingActivity.swCpuCooler = Utils.castView(cpuCoolerSwitchView, R.id.sw_cpu_cooler, "field 'swCpuCooler'", SwitchCompat.class);
        cpuCoolerView = cpuCoolerSwitchView;
        cpuCoolerSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        // The same find, cast, keep and listen pattern repeats for each remaining switch. Only the
        // id and the activity field differ.
        View installScanSwitchView = Utils.findRequiredView(view, R.id.sw_install_scan, "field 'swInstall' and method 'click'");
        settingActivity.swInstall = Utils.castView(installScanSwitchView, R.id.sw_install_scan, "field 'swInstall'", SwitchCompat.class);
        installScanView = installScanSwitchView;
        installScanSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        View notificationToggleSwitchView = Utils.findRequiredView(view, R.id.sw_notificaiton_toggle, "field 'swNotificationToggle' and method 'click'");
        settingActivity.swNotificationToggle = Utils.castView(notificationToggleSwitchView, R.id.sw_notificaiton_toggle, "field 'swNotificationToggle'", SwitchCompat.class);
        notificationToggleView = notificationToggleSwitchView;
        notificationToggleSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        View phoneBoostSwitchView = Utils.findRequiredView(view, R.id.sw_phone_boost, "field 'swPhoneBoost' and method 'click'");
        settingActivity.swPhoneBoost = Utils.castView(phoneBoostSwitchView, R.id.sw_phone_boost, "field 'swPhoneBoost'", SwitchCompat.class);
        phoneBoostView = phoneBoostSwitchView;
        phoneBoostSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        View protectRealTimeSwitchView = Utils.findRequiredView(view, R.id.sw_protection_real_time, "field 'swProtectRealTime' and method 'click'");
        settingActivity.swProtectRealTime = Utils.castView(protectRealTimeSwitchView, R.id.sw_protection_real_time, "field 'swProtectRealTime'", SwitchCompat.class);
        protectRealTimeView = protectRealTimeSwitchView;
        protectRealTimeSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        View uninstallScanSwitchView = Utils.findRequiredView(view, R.id.sw_uninstall_scan, "field 'swUninstall' and method 'click'");
        settingActivity.swUninstall = Utils.castView(uninstallScanSwitchView, R.id.sw_uninstall_scan, "field 'swUninstall'", SwitchCompat.class);
        uninstallScanView = uninstallScanSwitchView;
        uninstallScanSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        // These text views are display only: they get no listener, so this class keeps no
        // reference to them.
        settingActivity.tvTimeDnd = Utils.findRequiredViewAsType(view, R.id.tv_time_dnd, "field 'tvTimeDnd'", TextView.class);
        settingActivity.tvTimeRemind = Utils.findRequiredViewAsType(view, R.id.tv_time_junk_remind, "field 'tvTimeRemind'", TextView.class);
        settingActivity.tvToolbar = Utils.findRequiredViewAsType(view, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);

        // These five rows are bound only for clicks. No activity field receives them, so the
        // description mentions just the method and no cast is made.
        doNotDisturbView = Utils.findRequiredView(view, R.id.ll_dissturb, "method 'click'");
        doNotDisturbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        junkReminderView = Utils.findRequiredView(view, R.id.ll_junk_reminder, "method 'click'");
        junkReminderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        ignoreListView = Utils.findRequiredView(view, R.id.ll_ignore_list, "method 'click'");
        ignoreListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        appProtectedView = Utils.findRequiredView(view, R.id.ll_app_protected, "method 'click'");
        appProtectedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });

        createShortcutView = Utils.findRequiredView(view, R.id.ll_create_shortcut, "method 'click'");
        createShortcutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                settingActivity.click(view);
            }
        });
    }

    /**
     * Undoes the constructor in two steps: first the activity's view fields are cleared, then each
     * stored clickable view loses its listener and its reference.
     */
    public void unbind() {
        SettingActivity settingActivity = target;
        if (settingActivity != null) {
            settingActivity.imBack = null;
            settingActivity.swBatterySave = null;
            settingActivity.swCpuCooler = null;
            settingActivity.swInstall = null;
            settingActivity.swNotificationToggle = null;
            settingActivity.swPhoneBoost = null;
            settingActivity.swProtectRealTime = null;
            settingActivity.swUninstall = null;
            settingActivity.tvTimeDnd = null;
            settingActivity.tvTimeRemind = null;
            settingActivity.tvToolbar = null;
            // The listener is removed before the field is dropped. Each listener holds
            // settingActivity, so a listener left on the view would keep forwarding clicks to the
            // activity after unbind. It would also keep the activity reachable from that view.
            batterySaveView.setOnClickListener(null);
            batterySaveView = null;
            cpuCoolerView.setOnClickListener(null);
            cpuCoolerView = null;
            installScanView.setOnClickListener(null);
            installScanView = null;
            notificationToggleView.setOnClickListener(null);
            notificationToggleView = null;
            phoneBoostView.setOnClickListener(null);
            phoneBoostView = null;
            protectRealTimeView.setOnClickListener(null);
            protectRealTimeView = null;
            uninstallScanView.setOnClickListener(null);
            uninstallScanView = null;
            doNotDisturbView.setOnClickListener(null);
            doNotDisturbView = null;
            junkReminderView.setOnClickListener(null);
            junkReminderView = null;
            ignoreListView.setOnClickListener(null);
            ignoreListView = null;
            appProtectedView.setOnClickListener(null);
            appProtectedView = null;
            createShortcutView.setOnClickListener(null);
            createShortcutView = null;
            // Clearing target last marks the binding as released, and any later call goes straight
            // to the exception.
            this.target = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
