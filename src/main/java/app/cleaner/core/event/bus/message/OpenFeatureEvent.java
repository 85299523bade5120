/*
 * Immutable bus message; a subscriber matches its class and reads feature to learn what to open.
 */
package app.cleaner.core.event.bus.message;

import app.cleaner.core.feature.model.FeatureType;

/** Asks MainActivity to run a feature. */
public class OpenFeatureEvent {
    public final FeatureType feature;

    public OpenFeatureEvent(FeatureType feature) {
        this.feature = feature;
    }
}
