/*
 * Shows the notifications cached by the running NotificationListener, or an empty list when no
 * listener instance exists. It follows later changes through the event dispatcher, registering in
 * onCreate and unregistering in onDestroy. Each NotificationListEvent swaps the adapter's items
 * and redraws the list.
 */
package com.Dranovel.Cleaner.screen.cleanNotification;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.adapter.NotificationCleanAdapter;
import com.Dranovel.Cleaner.service.NotificationListener;

import app.base.BaseActivity;
import app.base.notification.NotificationCleanCallback;
import app.cleaner.core.event.bus.EventDispatcher;
import app.cleaner.core.event.bus.EventSubscriber;
import cleaner.app.common.event.bus.events.NotificationListEvent;

import java.util.ArrayList;

/** The list of cleaned notifications; a tap opens one. */
public class NotificationCleanActivity extends BaseActivity implements EventSubscriber {
    public NotificationCleanAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.notification_manager);
        NotificationListener listener = NotificationListener.instance;
        // The adapter is given the listener's own list object; no copy is made here.
        adapter = new NotificationCleanAdapter(listener == null ? new ArrayList<>() : listener.cachedNotifications,
                new NotificationCleanCallback(this));
        ((RecyclerView) findViewById(R.id.rcv_notification)).setAdapter(adapter);
        // This registration must be paired with the removal in onDestroy; otherwise the dispatcher
        // keeps this activity and calls onEvent after it is gone.
        EventDispatcher.getInstance().listeners.add(this);
    }

    @Override
    public void onEvent(Object data) {
        // Events of any other type are ignored.
        if (data instanceof NotificationListEvent) {
            // The whole list is replaced with the one the event carries, not merged with the old
            // one.
            adapter.items = ((NotificationListEvent) data).notifications;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        EventDispatcher.getInstance().listeners.remove(this);
        super.onDestroy();
    }
}
