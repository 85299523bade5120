/*
 * Constant holder with no instances; DEFAULT is null, so any code taking it must handle a null
 * FeatureType.
 */
package app.cleaner.core.ui.main;

import app.cleaner.core.feature.model.FeatureType;

/** Features for the result screen; DEFAULT is none, which shows the general message. */
public final class ResultScreens {
    public static final FeatureType DEFAULT = null;

    private ResultScreens() {
    }
}
