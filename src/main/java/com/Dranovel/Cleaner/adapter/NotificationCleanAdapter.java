/*
 * Adapter over a caller-owned list of NotificationItem: each bind fills the app's icon and label
 * from the item and the title and text from the notification's extras, then attaches a
 * NotificationClickListener built from the holder and item.
 */
package com.Dranovel.Cleaner.adapter;

import android.app.Notification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;

import app.ui.adapter.NotificationClickListener;
import cleaner.app.common.model.NotificationItem;

import java.util.List;

/** The cleaned notifications: app icon and label, the notification's title and text. */
public class NotificationCleanAdapter extends RecyclerView.Adapter<NotificationCleanAdapter.ViewHolder> {
    /**
     * Read on every bind and count; callers notify the adapter after changing it.
     */
    public List<NotificationItem> items;
    public OnNotificationClickListener listener;

    public NotificationCleanAdapter(List<NotificationItem> items, OnNotificationClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationItem item = items.get(position);
        // The notification is read from the StatusBarNotification at bind time, not copied into
        // the item.
        Notification notification = item.statusBarNotification.getNotification();
        holder.icon.setImageDrawable(item.icon);
        holder.label.setText(item.label);
        // getCharSequence returns null for a missing key, and TextView shows null as empty text.
        holder.title.setText(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        holder.text.setText(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        // A new listener per bind ties the recycled row to its current item.
        holder.itemView.setOnClickListener(new NotificationClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declares no methods; it only types the object stored in listener.
     */
    public interface OnNotificationClickListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final NotificationCleanAdapter adapter;
        public final ImageView icon;
        public final TextView label;
        public final TextView title;
        public final TextView text;

        public ViewHolder(NotificationCleanAdapter adapter, View itemView) {
            super(itemView);
            // Keeping the adapter lets code given only the holder reach items and listener.
            this.adapter = adapter;
            icon = itemView.findViewById(R.id.im_icon);
            label = itemView.findViewById(R.id.tv_label);
            title = itemView.findViewById(R.id.tv_title);
            text = itemView.findViewById(R.id.tv_content);
        }
    }
}
