/*
 * Receiver type for EventDispatcher; onEvent runs on the main thread.
 */
package app.cleaner.core.event.bus;

public interface EventSubscriber {
    void onEvent(Object data);
}
