package com.Dranovel.Cleaner.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;

import app.widget.dialog.EmailFeedbackDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainBackTest {

    private static MainActivity openMain(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) Screens.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        MainActivity main = Screens.open(MainActivity.class);
        while (Screens.next(main) != null) {
        }
        return main;
    }

    private static Intent press(MainActivity main, int button) {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EmailFeedbackDialog && dialog.isShowing());
        assertFalse(main.isFinishing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return Screens.next(main);
    }

    @Test
    public void onlineBackOpensTheDialogWhoseButtonsDoTheirJobs() {
        MainActivity main = openMain(true);
        assertEquals("market://details?id=com.Dranovel.Cleaner", press(main, R.id.btn_rate).getDataString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        PreferenceManager.getDefaultSharedPreferences(main).edit().clear().commit();
        main = openMain(true);
        Intent mail = press(main, R.id.btn_feedback);
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Feedback on Phone Cleaner", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("Show_rate", false));

        PreferenceManager.getDefaultSharedPreferences(main).edit().clear().commit();
        main = openMain(true);
        press(main, R.id.btn_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineBackFinishes() {
        MainActivity main = openMain(false);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
