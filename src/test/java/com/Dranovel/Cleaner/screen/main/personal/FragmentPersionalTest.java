/*
 * Clicks each row of the personal tab in order and records what each started: the action and data,
 * or the short class name for an explicit intent with no action. The whole record is compared at
 * once, so both the order and every target are checked.
 */
package com.Dranovel.Cleaner.screen.main.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentPersionalTest {

    @Test
    public void eachRowStartsItsIntent() throws Exception {
        MainActivity main = Screens.open(MainActivity.class);
        StringBuilder started = new StringBuilder();
        for (int row : new int[] {R.id.ll_upgrade, R.id.ll_settings, R.id.ll_like_fb, R.id.ll_share, R.id.ll_game, R.id.ll_feedback}) {
            // The personal page is fragment 2 of the pager adapter, and its view exists once
            // MainActivity is open.
            main.pagerAdapter.fragments.get(2).getView().findViewById(row).performClick();
            // Idling lets any posted start run before the next intent is read.
            Screens.idle();
            Intent next = Screens.next(main);
            // The share row starts SEND with no data, so it is recorded as
            // "android.intent.action.SEND null".
            started.append(next.getAction() == null ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData()).append('\n');
        }
        assertEquals("android.intent.action.VIEW market://details?id=com.Dranovel.Cleaner\n.screen.setting.SettingActivity\n"
                + "android.intent.action.VIEW https://www.facebook.com\nandroid.intent.action.SEND null\n"
                + "android.intent.action.VIEW https://play.google.com/store/apps\nandroid.intent.action.SENDTO mailto:feedback@example.com\n",
                started.toString());
    }
}
