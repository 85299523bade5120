/*
 * Singleton bus reached through getInstance: post queues one main-looper task that calls every
 * subscriber's onEvent, in list order, with the same event object.
 */
package app.cleaner.core.event.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's event bus: post hands an event to every listener's onEvent on the main thread.
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public final List<EventSubscriber> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        mainHandler.post(() -> {
            // Iterating a copy lets onEvent add or remove listeners without a
            // ConcurrentModificationException; such changes take effect from the next delivery.
            for (EventSubscriber listener : new ArrayList<>(listeners)) {
                listener.onEvent(event);
            }
        });
    }
}
