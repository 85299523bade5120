/*
 * Forwards a tap on a feature row to the adapter's click callback, with the FeatureType bound at
 * construction. The callback is read at click time, so one set later still receives taps; an unset
 * callback makes the tap do nothing.
 */
package app.ui.adapter;

import android.view.View;

import app.cleaner.core.feature.model.FeatureType;

import com.Dranovel.Cleaner.adapter.FunctionAdapter;

public class FunctionClickListener implements View.OnClickListener {
    public final FunctionAdapter.ViewHolder holder;
    public final FeatureType item;

    public FunctionClickListener(FunctionAdapter.ViewHolder holder, FeatureType item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        try {
            FunctionAdapter.FunctionClickCallback listener = holder.adapter.clickCallback;
            if (listener != null) {
                listener.onItemClick(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
