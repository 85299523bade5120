/*
 * Covers the start flow and the main screen. Splash hands over to MainActivity after its delay;
 * the tabs switch page and title, and back returns to Home. The home page shows memory and storage
 * use from shadowed system values, a tool row starts its feature, and the pager ignores touch. The
 * tests read the activity's fields, such as the pager, adapter, fragments and toolbar title,
 * rather than searching the whole view tree.
 */
package com.Dranovel.Cleaner.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Environment;

import com.Dranovel.Cleaner.R;
import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.appManager.AppManagerActivity;
import com.Dranovel.Cleaner.screen.main.home.FragmentHome;
import com.Dranovel.Cleaner.screen.main.tool.FragmentTool;
import com.Dranovel.Cleaner.screen.splash.SplashActivity;

import app.cleaner.core.feature.model.FeatureType;
import app.cleaner.core.util.FeatureRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startReachesMainWithThreeTabs() {
        SplashActivity splash = Screens.open(SplashActivity.class);
        assertFalse(splash.isFinishing());
        // Splash stays open until the main looper has run four seconds, then finishes and starts
        // MainActivity.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent next = Screens.next(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Reuses the intent that splash sent, so main starts the same way it would from the splash
        // screen.
        MainActivity main = Screens.open(MainActivity.class, next);
        assertEquals(3, main.pagerAdapter.getCount());
        assertEquals("Home", main.tvTitleToolbar.getText().toString());
        assertEquals("Personal", main.pagerAdapter.getPageTitle(2));
    }

    @Test
    public void tabsShowTheirPageAndTitleAndBackReturnsHome() {
        MainActivity main = Screens.open(MainActivity.class);
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        assertEquals("Tools", main.tvTitleToolbar.getText().toString());

        // Back from another tab returns to Home instead of closing the activity.
        main.onBackPressed();
        assertEquals(0, main.mViewPagerHome.getCurrentItem());
        assertEquals("Home", main.tvTitleToolbar.getText().toString());
        assertFalse(main.isFinishing());

        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_persional);
        assertEquals(2, main.mViewPagerHome.getCurrentItem());
        assertEquals("Personal", main.tvTitleToolbar.getText().toString());
    }

    @Test
    public void homeShowsUsageAndToolTapsRunTheFeature() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total with 1 GiB free leaves 3 GiB used, or 75%, shown as "3.0 GB / 4.0 GB".
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf(Screens.context().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // 1000 blocks of 4096 bytes, 400 of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400);
        // Storage: 600 of 1000 blocks are used, or 60%. 600 × 4096 = 2,457,600 bytes, about 2.3
        // MB, and 1000 × 4096 = 4,096,000 bytes, about 3.9 MB, counting 1024 × 1024 bytes to the
        // MB.
        MainActivity main = Screens.open(MainActivity.class);
        FragmentHome home = main.homeFragment;
        assertEquals("3.0 GB / 4.0 GB 75", home.tvMemoryUsed.getText() + " " + home.prgMemoryUsed.getProgress());
        assertEquals("2.3 MB / 3.9 MB 60", home.tvStorageUsed.getText() + " " + home.prgStorageUsed.getProgress());

        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        FragmentTool tool = (FragmentTool) main.pagerAdapter.getItem(1);
        // Idling lets the tools page finish setting up before its list is read.
        Screens.idle();
        Screens.next(main); // the result screen that onCreate opens
        RecyclerView security = tool.rcvSecurity;
        // Measuring and laying out by hand creates the view holders that
        // findViewHolderForAdapterPosition needs.
        security.measure(0, 0);
        security.layout(0, 0, 1000, 2000);
        // The row position is looked up in FeatureRegistry.TOOL_FEATURES_EXTRA, which the test
        // takes to be the order of rcvSecurity's rows.
        int uninstall = java.util.Arrays.asList(FeatureRegistry.TOOL_FEATURES_EXTRA).indexOf(FeatureType.APP_UNINSTALL);
        security.findViewHolderForAdapterPosition(uninstall).itemView.performClick();
        assertEquals(AppManagerActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void swipingIsOff() {
        MainActivity main = Screens.open(MainActivity.class);
        // A down event at (10, 10) is refused by both handlers, so the pager takes no touches and
        // pages change only through the bottom navigation.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(main.mViewPagerHome.onInterceptTouchEvent(down));
        assertFalse(main.mViewPagerHome.onTouchEvent(down));
    }
}
