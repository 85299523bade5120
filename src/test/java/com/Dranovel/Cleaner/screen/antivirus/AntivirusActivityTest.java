package com.Dranovel.Cleaner.screen.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.result.ResultAcitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import app.cleaner.core.feature.model.FeatureType;

@RunWith(RobolectricTestRunner.class)
public class AntivirusActivityTest {

    @Test
    public void flagsOnlyUserAppsWithNoInstallerAndTapAsksToUninstall() {
        ShadowPackageManager pm = shadowOf(Screens.context().getPackageManager());
        install(pm, "com.example.sideloaded", 0);
        install(pm, "com.example.fromstore", 0);
        Screens.context().getPackageManager().setInstallerPackageName("com.example.fromstore", "com.android.vending");
        install(pm, "com.example.system", ApplicationInfo.FLAG_SYSTEM);

        AntivirusActivity activity = Screens.open(AntivirusActivity.class);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("com.example.sideloaded", activity.adapter.apps.get(0).applicationInfo.packageName);

        activity.adapter.clickListener.onAppClick(activity.adapter.apps.get(0));
        Intent delete = Screens.next(activity);
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.sideloaded", delete.getDataString());
    }

    @Test
    public void noRiskOpensTheAntivirusResult() {
        AntivirusActivity activity = Screens.open(AntivirusActivity.class);
        Intent next = Screens.next(activity);
        assertEquals(ResultAcitvity.class.getName(), next.getComponent().getClassName());
        assertEquals(FeatureType.ANTIVIRUS.type, next.getIntExtra("data open result screen", 0));
        assertTrue(activity.isFinishing());
    }

    private static void install(ShadowPackageManager pm, String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        pm.installPackage(info);
    }
}
