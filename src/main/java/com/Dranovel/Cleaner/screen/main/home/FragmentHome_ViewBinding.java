/*
 * Binds the home screen's eight views into the matching fields of a FragmentHome and later clears
 * them. The constructor looks up each view by id in the given root view and writes it straight
 * into the fragment's public fields. unbind then sets those fields back to null. Each lookup is a
 * required one: ButterKnife throws if an id is absent from the layout, and the quoted field text
 * is used in that error message.
 */
package com.Dranovel.Cleaner.screen.main.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.widget.circularprogressindicator.CircularProgressIndicator;
import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class FragmentHome_ViewBinding implements Unbinder {
    public FragmentHome target;

    /**
     * All lookups run eagerly here, so the fragment's view fields are usable as soon as
     * construction returns.
     */
    public FragmentHome_ViewBinding(FragmentHome target, View source) {
        this.target = target;
        target.prgMemoryUsed = Utils.findRequiredViewAsType(source, R.id.prg_memory_used, "field 'prgMemoryUsed'",
                        CircularProgressIndicator.class);
        target.prgStorageUsed = Utils.findRequiredViewAsType(source, R.id.prg_storage_used, "field 'prgStorageUsed'",
                        CircularProgressIndicator.class);
        target.rcvHorizontal = Utils.findRequiredViewAsType(source, R.id.rcv_home_horizontal, "field 'rcvHorizontal'", RecyclerView.class);
        target.rcvVertical = Utils.findRequiredViewAsType(source, R.id.rcv_home_vertical, "field 'rcvVertical'", RecyclerView.class);
        target.tvMemoryUsed = Utils.findRequiredViewAsType(source, R.id.tv_memory_used, "field 'tvMemoryUsed'", TextView.class);
        target.tvStorageUsed = Utils.findRequiredViewAsType(source, R.id.tv_storage_used, "field 'tvStorageUsed'", TextView.class);

        // Plain lookup with no cast, so the field receives a generic View whatever the layout
        // element actually is.
        target.layout_home_rl = Utils.findRequiredView(source, R.id.layout_home_rl, "field 'layout_home_rl'");

        // The resource id is spelled home_anmation_fan while the field is home_animation_fan; a
        // change to either spelling has to be matched against the layout.
        target.home_animation_fan = Utils.findRequiredViewAsType(source, R.id.home_anmation_fan, "field 'home_animation_fan'", LottieAnimationView.class);

    }

    /**
     * Single use: the first call clears the bindings and any later call throws.
     */
    @Override
    public void unbind() {
        FragmentHome target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind call fail at the check above.
        this.target = null;

        target.prgMemoryUsed = null;
        target.prgStorageUsed = null;
        target.rcvHorizontal = null;
        target.rcvVertical = null;
        target.tvMemoryUsed = null;
        target.tvStorageUsed = null;
        target.layout_home_rl = null;
        target.home_animation_fan = null;
    }
}
