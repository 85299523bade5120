/*
 * Binds the bottom navigation, view pager and toolbar title of a MainActivity layout to its
 * fields, looking each up by id in source; Utils throws when a view is missing or of another type.
 * unbind nulls those fields. Because the first call clears target, any later call throws
 * IllegalStateException.
 */
package com.Dranovel.Cleaner.screen.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.widget.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_control_view, "field 'mBottomNavigationView'",
                BottomNavigationView.class);
        target.mViewPagerHome = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'mViewPagerHome'", CustomViewPager.class);
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
    }

    public void unbind() {
        MainActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mBottomNavigationView = null;
            target.mViewPagerHome = null;
            target.tvTitleToolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
