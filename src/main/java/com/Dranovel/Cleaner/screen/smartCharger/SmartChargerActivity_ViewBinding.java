/*
 * Connects SmartChargerActivity's fields to views in its inflated layout, and routes taps on the
 * close, turn-on and toolbar-menu views to the activity's single click(View) method. The
 * constructor looks up every view once, stores fourteen of them in the activity's fields, and
 * keeps the three clickable ones here so unbind can detach their listeners. unbind works once
 * after construction; it clears the activity's fields and listeners so the views no longer
 * reference the activity.
 */
package com.Dranovel.Cleaner.screen.smartCharger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Dranovel.Cleaner.R;

public class SmartChargerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SmartChargerActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; the activity gets no
   * field for them.
   */
  public View viewClose;

  public View viewTurnOn;

  public View viewMenuToolbar;

  public SmartChargerActivity_ViewBinding(final SmartChargerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, naming the
    // field in the message. A layout change therefore fails here instead of leaving a null field.
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llSettingsCharger = Utils.findRequiredView(source, R.id.ll_setting_charger, "field 'llSettingsCharger'");
    target.llSplashCharger = Utils.findRequiredView(source, R.id.ll_splash_charger, "field 'llSplashCharger'");
    target.swBluetooth = Utils.findRequiredViewAsType(source, R.id.sw_bluetooth, "field 'swBluetooth'", SwitchCompat.class);
    target.swBrightness = Utils.findRequiredViewAsType(source, R.id.sw_brightness, "field 'swBrightness'", SwitchCompat.class);
    target.swChargingFinish = Utils.findRequiredViewAsType(source, R.id.sw_charging_finish, "field 'swChargingFinish'", SwitchCompat.class);
    target.swOnOff = Utils.findRequiredViewAsType(source, R.id.sw_onoff, "field 'swOnOff'", SwitchCompat.class);
    target.swSynchronized = Utils.findRequiredViewAsType(source, R.id.sw_synchronized, "field 'swSynchronized'", SwitchCompat.class);
    target.swWifi = Utils.findRequiredViewAsType(source, R.id.sw_wifi, "field 'swWifi'", SwitchCompat.class);
    target.tvStatusBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_status_bluetooth, "field 'tvStatusBluetooth'", TextView.class);
    target.tvStatusBrightness = Utils.findRequiredViewAsType(source, R.id.tv_status_brightness, "field 'tvStatusBrightness'", TextView.class);
    target.tvStatusSync = Utils.findRequiredViewAsType(source, R.id.tv_status_sync, "field 'tvStatusSync'", TextView.class);
    target.tvStatusWifi = Utils.findRequiredViewAsType(source, R.id.tv_status_wifi, "field 'tvStatusWifi'", TextView.class);
    // All three listeners forward to the same click method, passing the tapped view as the
    // argument.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'click'");
    viewClose = view;
    // The debouncing listener drops taps that arrive before an earlier one has been handled, so a
    // fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turn_on, "method 'click'");
    viewTurnOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "method 'click'");
    viewMenuToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SmartChargerActivity target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of calling into
    // listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.llContent = null;
    target.llSettingsCharger = null;
    target.llSplashCharger = null;
    target.swBluetooth = null;
    target.swBrightness = null;
    target.swChargingFinish = null;
    target.swOnOff = null;
    target.swSynchronized = null;
    target.swWifi = null;
    target.tvStatusBluetooth = null;
    target.tvStatusBrightness = null;
    target.tvStatusSync = null;
    target.tvStatusWifi = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // captured.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewTurnOn.setOnClickListener(null);
    viewTurnOn = null;
    viewMenuToolbar.setOnClickListener(null);
    viewMenuToolbar = null;
  }
}
