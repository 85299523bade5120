package com.Dranovel.Cleaner.screen.main.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.main.MainActivity;
import com.Dranovel.Cleaner.screen.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FragmentPersionalTest {

    @Test
    public void eachRowStartsItsIntent() throws Exception {
        // ButterKnife drops clicks until a posted reset runs, which a test that ended early may have lost.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        MainActivity main = Screens.open(MainActivity.class);
        while (Screens.next(main) != null) {
        }
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_persional);
        View page = main.pagerAdapter.fragments.get(2).getView();
        int[] rows = {R.id.ll_upgrade, R.id.ll_settings, R.id.ll_like_fb, R.id.ll_share, R.id.ll_game, R.id.ll_feedback};
        String[] expected = {
                "android.intent.action.VIEW market://details?id=com.Dranovel.Cleaner null",
                "null null " + SettingActivity.class.getName(),
                "android.intent.action.VIEW https://www.facebook.com null",
                "android.intent.action.SEND null null",
                "android.intent.action.VIEW https://play.google.com/store/apps null",
                "android.intent.action.SENDTO mailto:feedback@example.com null"};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            Screens.idle();
            Intent next = Screens.next(main);
            assertEquals(expected[i], next.getAction() + " " + next.getData() + " "
                    + (next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
    }
}
