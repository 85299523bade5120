/*
 * Binds SmartChargerBoostActivity's toolbar images, title and PinChargerView from its layout, and
 * sends taps on the toolbar menu icon to the activity's click method. unbind clears those fields
 * and that listener once and throws on a repeat call.
 */
package com.Dranovel.Cleaner.screen.smartCharger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.widget.PinChargerView;

public class SmartChargerBoostActivity_ViewBinding implements Unbinder {
  public SmartChargerBoostActivity target;

  public View viewMenuToolbar;

  public SmartChargerBoostActivity_ViewBinding(final SmartChargerBoostActivity target,
      View source) {
    this.target = target;

    View view;
    target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imMenuToolbar' and method 'click'");
    target.imMenuToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imMenuToolbar'", ImageView.class);
    // Kept so unbind can detach the listener, because the activity's field is nulled separately.
    viewMenuToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mPinChargerView = Utils.findRequiredViewAsType(source, R.id.pinChargerView, "field 'mPinChargerView'", PinChargerView.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartChargerBoostActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBackToolbar = null;
    target.imMenuToolbar = null;
    target.mPinChargerView = null;
    target.tvTitleToolbar = null;

    viewMenuToolbar.setOnClickListener(null);
    viewMenuToolbar = null;
  }
}
