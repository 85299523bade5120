/*
 * Binds a fixed FeatureType array to rows whose layout follows orientation; each row's icon and
 * title come from the constant's resource ids, and a FunctionClickListener built with the holder
 * and feature handles the tap.
 */
package com.Dranovel.Cleaner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;

import app.cleaner.core.feature.model.FeatureType;
import app.ui.adapter.FunctionClickListener;

/** A list of features, each with its icon and title; a tap goes to clickCallback. */
public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {
    /**
     * The array is kept by reference, not copied; count and contents always reflect it, e.g.
     * FeatureRegistry.TOOL_FEATURES gives seven rows.
     */
    public final FeatureType[] features;
    public final Orientation orientation;
    /**
     * Null until the owner sets it; the adapter never calls it directly.
     */
    public FunctionClickCallback clickCallback;

    public FunctionAdapter(FeatureType[] features, Orientation orientation) {
        this.features = features;
        this.orientation = orientation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // HORIZONTAL picks item_function_horizontal; VERTICAL and null both pick item_function.
        int layout = orientation == Orientation.HORIZONTAL ? R.layout.item_function_horizontal : R.layout.item_function;
        // The holder keeps this adapter so code given only the holder can reach clickCallback.
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeatureType feature = features[position];
        holder.icon.setImageResource(feature.icon);
        holder.title.setText(feature.title);
        // A new listener per bind ties a recycled row to its current feature.
        holder.itemView.setOnClickListener(new FunctionClickListener(holder, feature));
    }

    @Override
    public int getItemCount() {
        return features.length;
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    public interface FunctionClickCallback {
        void onItemClick(FeatureType feature);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final FunctionAdapter adapter;
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(FunctionAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            icon = itemView.findViewById(R.id.im_function_icon);
            title = itemView.findViewById(R.id.tv_function_title);
        }
    }
}
