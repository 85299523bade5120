/*
 * Static facade over one SharedPreferences: per-feature values use keys built from
 * FeatureType.type, package lists are stored as one comma-joined string, and every write uses
 * apply. preferences must be assigned before the first call; until then every method throws
 * NullPointerException.
 */
package cleaner.app.common.utils;

import android.content.SharedPreferences;

import app.cleaner.core.feature.model.FeatureType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's preferences. preferences is the default SharedPreferences, set by LockApplication when
 * the app starts.
 */
public class PreferenceUtils {
    /** How long after a feature finished it counts as done, so its screen is skipped. */
    public static final long ACTION_DONE_PERIOD = 5 * 60 * 1000L;

    public static SharedPreferences preferences;

    /** False for a few minutes after the feature last finished, else true. */
    public static boolean isActionNeeded(FeatureType feature) {
        // The key is per feature, e.g. "time finish 2" for PHONE_BOOST; a feature that never
        // finished reads 0.
        long finished = preferences.getLong("time finish " + feature.type, 0L);
        // Finished two minutes ago gives 120000 < 300000, so false; never finished gives the whole
        // epoch time, so true.
        return System.currentTimeMillis() - finished >= ACTION_DONE_PERIOD;
    }

    /** Records that the feature has just finished, for isActionNeeded. */
    public static void setActionDone(FeatureType feature) {
        preferences.edit().putLong("time finish " + feature.type, System.currentTimeMillis()).apply();
    }

    /** True until setGuideShown is called for the feature. */
    public static boolean shouldShowGuide(FeatureType feature) {
        // Negated so the default false means the guide is still owed.
        return !preferences.getBoolean("guide shown " + feature.type, false);
    }

    public static void setGuideShown(FeatureType feature) {
        preferences.edit().putBoolean("guide shown " + feature.type, true).apply();
    }

    public static void setPhoneBoostAlarmTime(long time) {
        preferences.edit().putLong("time alarm phone boost", time).apply();
    }

    public static void setCpuCoolerAlarmTime(long time) {
        // The key spelling is part of the stored data; readers elsewhere must use the same string.
        preferences.edit().putLong("time alarm cpu cooller", time).apply();
    }

    public static void setBatterySaveAlarmTime(long time) {
        preferences.edit().putLong("time alarm battery save", time).apply();
    }

    /** Reminder notifications are shown only while this is on. */
    public static void setAlarmEnabled(boolean enabled) {
        preferences.edit().putBoolean("alarm enabled", enabled).apply();
    }

    public static boolean isAlarmEnabled() {
        // Defaults to off until setAlarmEnabled(true) is stored.
        return preferences.getBoolean("alarm enabled", false);
    }

    /**
     * Generic boolean under any key, false when absent.
     */
    public static boolean getFlag(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void setFlag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean isNotificationCleanerEnabled() {
        return preferences.getBoolean("notification cleaner enabled", false);
    }

    public static void setNotificationCleanerEnabled(boolean enabled) {
        preferences.edit().putBoolean("notification cleaner enabled", enabled).apply();
    }

    /** Packages of the apps locked in the app-lock screen. */
    public static List<String> getLockedApps() {
        // Stored comma-joined under "locked apps"; the returned list is a copy, so a change needs
        // setLockedApps.
        return getList("locked apps");
    }

    public static void setLockedApps(List<String> packages) {
        putList("locked apps", packages);
    }

    /** Packages whose notifications the cleaner takes away. */
    public static List<String> getCleanNotificationApps() {
        return getList("clean notification apps");
    }

    public static void setCleanNotificationApps(List<String> packages) {
        putList("clean notification apps", packages);
    }

    /** Packages that the boost leaves alone. */
    public static List<String> getIgnoredApps() {
        return getList("ignore apps");
    }

    public static void setIgnoredApps(List<String> packages) {
        putList("ignore apps", packages);
    }

    /** Milliseconds between junk reminders; 0 means off. */
    public static long getJunkFileAlarmTime() {
        // Stored interval; 0 also comes back when it was never set.
        return preferences.getLong("time alarm junk file", 0L);
    }

    /** A new interval counts from now, where the next reminder's delay starts. */
    public static void setJunkFileAlarmTime(long time) {
        // Both keys go in one editor, so the interval and its start time are applied together.
        preferences.edit().putLong("time alarm junk file", time)
                .putLong("time last junk remind", System.currentTimeMillis()).apply();
    }

    /** The quick-action notification bar; on unless turned off in Settings. */
    public static boolean isNotificationBarEnabled() {
        // Default true, unlike the other switches, so a fresh install shows the bar.
        return preferences.getBoolean("notification bar enabled", true);
    }

    public static void setNotificationBarEnabled(boolean enabled) {
        preferences.edit().putBoolean("notification bar enabled", enabled).apply();
    }

    public static List<String> getList(String key) {
        String value = preferences.getString(key, "");
        // An empty or missing value gives an empty list instead of [""]; otherwise "a,b" gives [a,
        // b] in a new mutable ArrayList the caller may change freely.
        return value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }

    public static void putList(String key, List<String> values) {
        // Joins with commas; an empty list stores "", which getList reads back as empty.
        preferences.edit().putString(key, String.join(",", values)).apply();
    }
}
