/*
 * Static lookup and list holder: fromId scans FeatureType by number, and the two arrays fix the
 * order of the Tools tab's feature lists.
 */
package app.cleaner.core.util;

import app.cleaner.core.feature.model.FeatureType;

/**
 * Looks features up by their type and holds the two lists of the Tools tab.
 */
public final class FeatureRegistry {
    /** Tools tab, clean and boost list. */
    public static final FeatureType[] TOOL_FEATURES = {
            FeatureType.JUNK_FILES, FeatureType.PHONE_BOOST, FeatureType.CPU_COOLER,
            FeatureType.POWER_SAVING, FeatureType.SMART_CHARGE, FeatureType.DEEP_CLEAN,
            FeatureType.GAME_BOOSTER
    };
    /** Tools tab, security list. */
    public static final FeatureType[] TOOL_FEATURES_EXTRA = {
            FeatureType.ANTIVIRUS, FeatureType.APP_LOCK, FeatureType.APP_UNINSTALL,
            FeatureType.NOTIFICATION_MANAGER
    };

    private FeatureRegistry() {
    }

    /** The feature whose type is id, or null for 0 or an unknown id. */
    public static FeatureType fromId(int id) {
        // Linear scan over all constants; for example fromId(4) returns POWER_SAVING on the fourth
        // check.
        for (FeatureType feature : FeatureType.values()) {
            if (feature.type == id) {
                return feature;
            }
        }
        // No constant has type 0, so 0 reaches here and gives null.
        return null;
    }
}
