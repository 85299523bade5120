/*
 * Maps a bottom-navigation item to a pager index, switches MainActivity's pager to it and copies
 * that page's title into the toolbar.
 */
package app.cleaner.core.ui.main;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.screen.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Bottom navigation: shows the chosen page and puts its title in the toolbar. */
public class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int page;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                page = 0;
                break;
            case R.id.navigation_tools:
                page = 1;
                break;
            // Any other item id, not only the third tab, lands on page 2, so an added menu item
            // needs its own case.
            default:
                page = 2;
                break;
        }
        activity.mViewPagerHome.setCurrentItem(page);
        // The case order must match the pager adapter's pages, or the toolbar shows another page's
        // title.
        activity.tvTitleToolbar.setText(activity.pagerAdapter.getPageTitle(page));
        return true;
    }
}
