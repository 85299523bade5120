/*
 * Checks back on the Home tab. The back helper clears preferences, opens MainActivity, discards
 * the screen it opens at start, presses back, expects the feedback dialog, clicks one of its
 * buttons and returns what that started. Rate and feedback keep the activity open and set
 * Show_rate, while exit finishes it without setting the flag. Once Show_rate is set, or when there
 * is no network, back finishes at once.
 */
package com.Dranovel.Cleaner.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;

import app.widget.dialog.EmailFeedbackDialog;
import cleaner.app.common.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainBackTest {

    /** Opens Home, presses back and the dialog's button; gives what that started. */
    private static Intent back(int button, boolean finishes) {
        // Clearing preferences makes every call see the dialog, since Show_rate left by an earlier
        // button would skip it.
        PreferenceUtils.preferences.edit().clear().commit();
        MainActivity main = Screens.open(MainActivity.class);
        // Discards the intent started during onCreate, so the final Screens.next returns what the
        // button started.
        Screens.next(main);
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EmailFeedbackDialog && dialog.isShowing() && !main.isFinishing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(finishes, main.isFinishing());
        // Show_rate is expected to be set exactly when the activity stays open: true after rate or
        // feedback, false after exit.
        assertEquals(!finishes, PreferenceUtils.preferences.getBoolean("Show_rate", false));
        return Screens.next(main);
    }

    @Test
    public void onlineBackOpensTheDialogWhoseButtonsDoTheirJobs() {
        // A connected wifi network is set up for the dialog cases; the last part of the test
        // removes it to show that back then finishes directly.
        shadowOf(Screens.context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("market://details?id=com.Dranovel.Cleaner", back(R.id.btn_rate, false).getDataString());
        back(R.id.btn_exit, true);
        Intent mail = back(R.id.btn_feedback, false);
        assertEquals("mailto:feedback@example.com Feedback on Phone Cleaner", mail.getDataString() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Once rated, back leaves at once; so it does offline.
        MainActivity main = Screens.open(MainActivity.class);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Show_rate is cleared and the network removed, showing that being offline alone is enough
        // for back to finish without the dialog.
        PreferenceUtils.preferences.edit().clear().commit();
        shadowOf(Screens.context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main = Screens.open(MainActivity.class);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
