package app.cleaner.core.event.bus.message;

/** Tells MainActivity that the user came back to the home screen. */
public class ReturnHomeEvent {
}
