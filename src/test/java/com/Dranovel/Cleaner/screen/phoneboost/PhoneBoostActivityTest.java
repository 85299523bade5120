/*
 * Robolectric tests for the boost screen in its two modes, which the feature type passed as an
 * intent extra selects. The boost test installs four packages and marks one as ignored. It then
 * expects only user apps that are not ignored, sorted by label without regard to case, and all
 * ticked. Clicking the action button kills the ticked ones, opens the result screen with the same
 * feature type and finishes. It also clears the phone-boost reminder while CPU cooler stays
 * pending. The cooler test sends a sticky battery broadcast before opening, so a temperature is
 * already available when the screen starts.
 */
package com.Dranovel.Cleaner.screen.phoneboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.BatteryManager;
import android.widget.TextView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.result.ResultAcitvity;

import app.cleaner.core.feature.model.FeatureType;
import app.model.AppItem;
import cleaner.app.common.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneBoostActivityTest {

    /**
     * Opens the screen through Screens, with the feature's type number under EXTRA_FEATURE; this
     * value is what picks the screen's mode.
     */
    static PhoneBoostActivity open(FeatureType feature) {
        return Screens.open(PhoneBoostActivity.class, new Intent(Screens.context(), PhoneBoostActivity.class)
                .putExtra(PhoneBoostActivity.EXTRA_FEATURE, feature.type));
    }

    /**
     * Maps apps to their labels, so the list's order can be checked in one assertion.
     */
    private static List<String> labels(List<AppItem> apps) {
        List<String> labels = new ArrayList<>();
        for (AppItem app : apps) {
            labels.add(app.getLabel());
        }
        return labels;
    }

    @Test
    public void boostKillsTheTickedAppsAndOpensTheResult() {
        Screens.install("com.beta", "Beta", 0);
        Screens.install("com.alpha", "alpha", 0);
        // A system-flagged app must not appear in the list.
        Screens.install("com.system", "System", ApplicationInfo.FLAG_SYSTEM);
        Screens.install("com.ignored", "Ignored", 0);
        // An ignored app is left out even though it is a normal user app.
        PreferenceUtils.setIgnoredApps(Arrays.asList("com.ignored"));

        PhoneBoostActivity boost = open(FeatureType.PHONE_BOOST);
        assertEquals("Phone Boost", boost.<TextView>findViewById(R.id.tv_toolbar).getText().toString());
        // this app itself is launchable and not a system app, so it is listed too
        assertEquals(Arrays.asList("alpha", "Beta", "Phone Cleaner"), labels(boost.apps));
        for (AppItem app : boost.apps) {
            assertTrue(app.checked);
        }

        // Unticking Beta and Phone Cleaner leaves only alpha ticked.
        boost.apps.get(1).checked = false;
        boost.apps.get(2).checked = false;
        boost.btnAction.performClick();
        ActivityManager am = (ActivityManager) Screens.context().getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric's shadow keeps the last package given to killBackgroundProcesses, so
        // com.alpha shows that the ticked app was killed.
        assertEquals("com.alpha", shadowOf(am).getBackgroundPackage());
        Intent next = Screens.next(boost);
        assertEquals(ResultAcitvity.class.getName(), next.getComponent().getClassName());
        assertEquals(FeatureType.PHONE_BOOST.type, next.getIntExtra("data open result screen", 0));
        assertTrue(boost.isFinishing());
        // Boosting clears the phone-boost reminder but leaves CPU cooler's set.
        assertFalse(PreferenceUtils.isActionNeeded(FeatureType.PHONE_BOOST));
        assertTrue(PreferenceUtils.isActionNeeded(FeatureType.CPU_COOLER));
    }

    @Test
    public void coolerShowsTheBatteryTemperature() {
        Screens.context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        // The extra is in tenths of a degree: 312 shows as 31°C, so the fraction is dropped.
        assertEquals("Battery temperature: 31°C", open(FeatureType.CPU_COOLER).tvContent.getText().toString());
    }
}
