/*
 * Binds FragmentTool's two RecyclerViews by id into its fields in the constructor and nulls them
 * in unbind. Both lookups are required, so a missing id makes construction throw.
 */
package com.Dranovel.Cleaner.screen.main.tool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.Dranovel.Cleaner.R;

import butterknife.internal.Utils;

public class FragmentTool_ViewBinding implements Unbinder {
    public FragmentTool target;

    public FragmentTool_ViewBinding(FragmentTool target, View source) {
        this.target = target;
        target.rcvCleanBoost = Utils.findRequiredViewAsType(source, R.id.rcv_clean_boost, "field 'rcvCleanBoost'", RecyclerView.class);
        target.rcvSecurity = Utils.findRequiredViewAsType(source, R.id.rcv_security, "field 'rcvSecurity'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentTool target = this.target;
        // After the first call target is null, so a repeated unbind throws here rather than
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCleanBoost = null;
        target.rcvSecurity = null;
    }
}
