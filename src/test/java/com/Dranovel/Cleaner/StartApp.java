/*
 * A manual run rather than a test of behaviour: its only assertion is that the splash starts
 * something, and the rest is printed for a person to read.
 */
package com.Dranovel.Cleaner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Dranovel.Cleaner.screen.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does (LockApplication, then the launcher SplashActivity), lets the
 * splash delay pass, starts the activity that the splash started and prints where it arrives.
 * Run with -Dtest=StartApp; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws ClassNotFoundException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper by four seconds of fake time, so work the splash posted
        // with a delay up to that long has run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started no activity", next);
        // The started class is resolved by name and narrowed with asSubclass, which throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity reached = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println("Activity reached: " + reached.getClass().getName());
        System.out.println("Toolbar title: " + reached.<TextView>findViewById(R.id.tv_toolbar).getText());
        // Requires the reached screen to have viewpager_home with an adapter set; otherwise this
        // throws NullPointerException.
        PagerAdapter tabs = reached.<ViewPager>findViewById(R.id.viewpager_home).getAdapter();
        for (int i = 0; i < tabs.getCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getPageTitle(i));
        }
    }
}
