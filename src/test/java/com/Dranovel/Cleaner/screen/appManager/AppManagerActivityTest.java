/*
 * Checks that the app manager lists installed apps loaded in the background and that tapping a row
 * asks to uninstall that app. The test polls on the real clock until the loader thread has posted
 * its list runnable to the activity's handler. It then advances the paused main looper by 100 ms
 * so that post runs before the adapter is read. A row is clicked only after the list is measured
 * and laid out by hand.
 */
package com.Dranovel.Cleaner.screen.appManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    @Test
    public void loadedAppsAreListedAndTapAsksToUninstall() throws Exception {
        ShadowPackageManager pm = shadowOf(Screens.context().getPackageManager());
        Screens.install("com.example.game", "com.example.game", 0);
        // This package is registered straight with the shadow package manager, not through
        // Screens.install, and the test expects it to be left off the list, unlike
        // com.example.game.
        PackageInfo service = new PackageInfo();
        service.packageName = "com.example.service";
        pm.installPackage(service);

        AppManagerActivity activity = Screens.open(AppManagerActivity.class);
        // The ten-second cap ends the wait loop even if the runnable is never posted, so the
        // assertions below fail instead of the test hanging.
        long deadline = System.currentTimeMillis() + 10000;
        // The loader runs on its own thread and posts the list 100 ms later.
        while ((activity.listRunnable == null || !activity.handler.hasCallbacks(activity.listRunnable))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // Runs the runnable posted with its 100 ms delay; idling for less would leave the adapter
        // still empty.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        List<String> listed = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            listed.add(activity.adapter.apps.get(i).applicationInfo.packageName);
        }
        assertTrue(listed.contains("com.example.game"));
        assertFalse(listed.contains("com.example.service"));

        RecyclerView list = activity.findViewById(R.id.rcv_app);
        // RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The position is taken from the order read back from the adapter, so the test does not
        // depend on how the list sorts apps.
        list.findViewHolderForAdapterPosition(listed.indexOf("com.example.game")).itemView.performClick();
        Intent delete = Screens.next(activity);
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.game", delete.getDataString());
    }

}
