package com.Dranovel.Cleaner.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startReachesMainWithThreeTabs() {
        SplashActivity splash = Screens.open(SplashActivity.class);
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent next = Screens.next(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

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

        main.onBackPressed();
        assertEquals(0, main.mViewPagerHome.getCurrentItem());
        assertEquals("Home", main.tvTitleToolbar.getText().toString());
        assertFalse(main.isFinishing());

        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_persional);
        assertEquals(2, main.mViewPagerHome.getCurrentItem());
        assertEquals("Personal", main.tvTitleToolbar.getText().toString());
    }

    @Test
    public void swipingIsOff() {
        MainActivity main = Screens.open(MainActivity.class);
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(main.mViewPagerHome.onInterceptTouchEvent(down));
        assertFalse(main.mViewPagerHome.onTouchEvent(down));
    }
}
