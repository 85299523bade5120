/*
 * Robolectric tests for the antivirus screen. The first installs three packages that differ only
 * in installer and system flag, expects only the user app with no installer to be listed, and
 * checks that tapping it asks to uninstall that package. The second opens the screen with nothing
 * flagged and expects it to start the result screen for the antivirus feature and finish.
 */
package com.Dranovel.Cleaner.screen.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.result.ResultAcitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cleaner.core.feature.model.FeatureType;

@RunWith(RobolectricTestRunner.class)
public class AntivirusActivityTest {

    @Test
    public void flagsOnlyUserAppsWithNoInstallerAndTapAsksToUninstall() {
        Screens.install("com.example.sideloaded", "com.example.sideloaded", 0);
        Screens.install("com.example.fromstore", "com.example.fromstore", 0);
        // Giving this package an installer is what keeps it off the list; the sideloaded package
        // has none.
        Screens.context().getPackageManager().setInstallerPackageName("com.example.fromstore", "com.android.vending");
        Screens.install("com.example.system", "com.example.system", ApplicationInfo.FLAG_SYSTEM);

        AntivirusActivity activity = Screens.open(AntivirusActivity.class);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("com.example.sideloaded", activity.adapter.apps.get(0).applicationInfo.packageName);

        // The adapter's click listener is called directly with its first app, so no layout pass is
        // needed to get a row view.
        activity.adapter.clickListener.onAppClick(activity.adapter.apps.get(0));
        Intent delete = Screens.next(activity);
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.sideloaded", delete.getDataString());
    }

    @Test
    public void noRiskOpensTheAntivirusResult() {
        // No packages are installed here, so nothing is flagged and the screen is expected to move
        // on to the result screen by itself.
        AntivirusActivity activity = Screens.open(AntivirusActivity.class);
        Intent next = Screens.next(activity);
        assertEquals(ResultAcitvity.class.getName(), next.getComponent().getClassName());
        assertEquals(FeatureType.ANTIVIRUS.type, next.getIntExtra("data open result screen", 0));
        assertTrue(activity.isFinishing());
    }

}
