/*
 * Checks the ignore-list picker: installed apps are shown sorted by label with the already-ignored
 * ones ticked, the progress bar is hidden once loaded, and the toolbar action saves the current
 * ticks as the new ignored list and closes the screen.
 */
package com.Dranovel.Cleaner.screen.listAppSelect;

import static com.Dranovel.Cleaner.Screens.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;

import cleaner.app.common.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppSelectActivityTest {

    @Test
    public void ignoreListShowsTheIgnoredTickedAndSavesTheTicks() {
        install("com.beta", "Beta", 0);
        install("com.alpha", "alpha", 0);
        // Only com.beta starts ignored. "alpha" is expected before "Beta", which means labels are
        // compared ignoring case; a case-sensitive order would put "Beta" first. So row 0 is
        // unticked and row 1 ticked.
        PreferenceUtils.setIgnoredApps(Arrays.asList("com.beta"));

        AppSelectActivity select = Screens.open(AppSelectActivity.class);
        assertEquals(View.GONE, select.mGoogleProgressBar.getVisibility());
        assertEquals("alpha", select.apps.get(0).getLabel());
        assertFalse(select.apps.get(0).checked);
        assertTrue(select.apps.get(1).checked);
        assertTrue(select.tvContent.getText().length() > 0);

        // The ticks are flipped on the model objects, not through views, so the save must read
        // them from apps; com.alpha then replaces com.beta in the saved list.
        select.apps.get(0).checked = true;
        select.apps.get(1).checked = false;
        select.findViewById(R.id.id_menu_toolbar).performClick();
        assertEquals(Arrays.asList("com.alpha"), PreferenceUtils.getIgnoredApps());
        assertTrue(select.isFinishing());
    }
}
