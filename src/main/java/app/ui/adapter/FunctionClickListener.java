package app.ui.adapter;

import android.view.View;

import app.cleaner.core.feature.model.FeatureType;

import com.Dranovel.Cleaner.adapter.FunctionAdapter;

public class FunctionClickListener implements View.OnClickListener {
    public final FunctionAdapter.ViewHolder holder;
    public final FeatureType item;
    public final FeatureType itemRef;

    /**
     * item and itemRef hold the same reference; the click passes itemRef.
     */
    public FunctionClickListener(FunctionAdapter.ViewHolder holder, FeatureType item) {
        this.holder = holder;
        this.item = item;
        this.itemRef = item;
    }

    @Override
    public final void onClick(View view) {
        // With no listener the click does nothing. A handler exception is printed and dropped, so
        // it does not reach the view.
        try {
            FunctionAdapter.FunctionClickCallback listener = holder.adapter.clickCallback;
            if (listener != null) {
                listener.onItemClick(itemRef);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
