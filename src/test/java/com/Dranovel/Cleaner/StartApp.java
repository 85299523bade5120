package com.Dranovel.Cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.Dranovel.Cleaner.screen.main.MainActivity;
import com.Dranovel.Cleaner.screen.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does (LockApplication, then the launcher SplashActivity), lets the
 * splash delay pass and prints where it arrives. Run with -Dtest=StartApp; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println("Activity reached: " + main.getClass().getName());
        System.out.println("Toolbar title: " + main.tvTitleToolbar.getText());
        for (int i = 0; i < main.pagerAdapter.getCount(); i++) {
            System.out.println("Tab " + i + ": " + main.pagerAdapter.getPageTitle(i));
        }
    }
}
