/*
 * RecyclerView adapter over a caller-owned AppItem list: each bind sets the row's views from one
 * item and installs fresh click handlers closing over that item, so a recycled row always acts on
 * its current item.
 */
package com.Dranovel.Cleaner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;

import app.model.AppItem;

import java.util.List;

/**
 * The app's list of apps: icon, label and a tick box bound to AppItem.checked. A row tap goes to
 * clickListener; a tick goes to checkListener after checked is set.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {
    /**
     * Read directly on every bind and count; after changing it the caller must notify the adapter.
     */
    public List<AppItem> apps;
    public boolean checkable;
    public OnAppClickListener clickListener;
    public OnAppClickListener checkListener;

    public AppAdapter(List<AppItem> apps, boolean checkable) {
        this.apps = apps;
        this.checkable = checkable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppItem app = apps.get(position);
        holder.icon.setImageDrawable(app.icon);
        holder.label.setText(app.getLabel());
        // checkable false hides the box but still binds checked, so ticks persist if the box is
        // shown later.
        holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // setChecked does not fire an OnClickListener, so binding never writes back to
        // app.checked.
        holder.checkBox.setChecked(app.checked);
        holder.checkBox.setOnClickListener(v -> {
            // A click arrives after the CheckBox has toggled itself, so isChecked is already the
            // new state.
            app.checked = holder.checkBox.isChecked();
            if (checkListener != null) {
                checkListener.onAppClick(app);
            }
        });
        // A row tap does not toggle the box; it only notifies clickListener.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAppClick(app);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public interface OnAppClickListener {
        void onAppClick(AppItem app);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;
        public final CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.im_icon);
            label = itemView.findViewById(R.id.tv_label);
            checkBox = itemView.findViewById(R.id.ck_app);
        }
    }
}
