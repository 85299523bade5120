/*
 * Each constant pairs a numeric type with string and drawable resource ids; FeatureRegistry.fromId
 * maps numbers back to constants, and adapters bind title and icon.
 */
package app.cleaner.core.feature.model;

import com.Dranovel.Cleaner.R;

/**
 * The app's features. type is what launch extras carry (0 means none); title and icon are what
 * the feature lists show.
 */
public enum FeatureType {
    JUNK_FILES(1, R.string.junk_files, R.drawable.ic_junk_files),
    PHONE_BOOST(2, R.string.phone_boost, R.drawable.ic_phone_boost),
    CPU_COOLER(3, R.string.cpu_cooler, R.drawable.ic_cpu_cooler),
    POWER_SAVING(4, R.string.power_saving, R.drawable.ic_power_saving),
    ANTIVIRUS(5, R.string.antivirus, R.drawable.ic_antivirus),
    APP_LOCK(6, R.string.app_lock, R.drawable.ic_app_lock),
    SMART_CHARGE(7, R.string.smart_charge, R.drawable.ic_smart_charge),
    DEEP_CLEAN(8, R.string.deep_clean, R.drawable.ic_deep_clean),
    APP_UNINSTALL(9, R.string.app_uninstall, R.drawable.ic_app_uninstall),
    /**
     * GAME_BOOSTER_MAIN and GAME_BOOSTER share title and icon, so only type (10 or 11) tells them
     * apart in extras.
     */
    GAME_BOOSTER_MAIN(10, R.string.game_booster, R.drawable.ic_game_booster),
    GAME_BOOSTER(11, R.string.game_booster, R.drawable.ic_game_booster),
    NOTIFICATION_MANAGER(12, R.string.notification_manager, R.drawable.ic_notification_manager);

    /**
     * Values run 1 to 12 with no repeats; fromId returns the first match, so a duplicate would
     * hide the later constant.
     */
    public final int type;
    public final int title;
    public final int icon;

    FeatureType(int type, int title, int icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }
}
