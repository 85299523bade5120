/*
 * Checks game boost: with two apps installed, tapping the row for com.zeta kills the background
 * processes of the other listed apps, including this app itself, and launches the tapped package.
 */
package com.Dranovel.Cleaner.screen.gameboost;

import static com.Dranovel.Cleaner.Screens.install;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameBoostActivityTest {

    @Test
    public void tapKillsTheOtherAppsAndLaunchesTheTappedOne() {
        install("com.game", "Game", 0);
        install("com.zeta", "zeta", 0);

        GameBoostActivity boost = Screens.open(GameBoostActivity.class);
        RecyclerView list = boost.findViewById(R.id.rcv_app);
        // Position 2 is the com.zeta row, which the launch assertion below confirms; the list also
        // holds an entry for this app.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        ActivityManager am = (ActivityManager) Screens.context().getSystemService(Context.ACTIVITY_SERVICE);
        // the others (alphabetically last: this app) are killed, not the tapped one
        assertEquals("com.Dranovel.Cleaner", shadowOf(am).getBackgroundPackage());
        // The launch intent is expected to name the tapped package.
        assertEquals("com.zeta", Screens.next(boost).getPackage());
    }
}
