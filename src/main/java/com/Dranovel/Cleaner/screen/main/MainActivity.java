/*
 * Hosts the main screen: a three-page pager switched by the bottom navigation bar, plus launch
 * handling that can jump straight to a feature or result screen. onCreate binds views, registers
 * with the shared EventDispatcher, starts ServiceManager, schedules three alarms, builds the pager
 * and then reads the launch intent. From then until onDestroy unregisters it, OpenFeatureEvent and
 * ReturnHomeEvent messages arrive through onEvent. shouldShowHome is the shared state: the launch
 * path clears it and a ReturnHomeEvent sets it again.
 */
package com.Dranovel.Cleaner.screen.main;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.screen.main.home.FragmentHome;
import com.Dranovel.Cleaner.screen.main.personal.FragmentPersional;
import com.Dranovel.Cleaner.screen.main.tool.FragmentTool;
import com.Dranovel.Cleaner.service.ServiceManager;
import com.Dranovel.Cleaner.widget.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import support.utils.AppUtils;

import app.ui.adapter.TitledPagerAdapter;
import app.cleaner.core.event.bus.EventDispatcher;
import app.cleaner.core.event.bus.EventSubscriber;
import app.cleaner.core.event.bus.message.OpenFeatureEvent;
import app.cleaner.core.event.bus.message.ReturnHomeEvent;
import cleaner.app.common.notification.NotificationHelper;
import app.base.BaseActivity;
import app.cleaner.core.ui.main.MainNavigationListener;
import app.cleaner.core.ui.main.ResultScreens;
import cleaner.app.common.utils.PreferenceUtils;
import app.cleaner.core.util.FeatureRegistry;
import app.cleaner.core.feature.model.FeatureType;
import app.widget.dialog.EmailFeedbackDialog;

import java.util.Random;

public class MainActivity extends BaseActivity implements EventSubscriber {

    @BindView(R.id.bottom_control_view) public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.viewpager_home) public CustomViewPager mViewPagerHome;
    public TitledPagerAdapter pagerAdapter;
    /**
     * Held so a ReturnHomeEvent can ask the home page to reload its data.
     */
    public FragmentHome homeFragment;
    @BindView(R.id.tv_toolbar) public TextView tvTitleToolbar;
    /**
     * Cleared whenever the launch intent opens a feature or result screen directly; set back to
     * true by a ReturnHomeEvent.
     */
    public boolean shouldShowHome = true;

    /**
     * On any page but the first, Back only selects the home tab. On the first page it finishes
     * when there is no active connection or the Show_rate preference is true. Otherwise it shows
     * the email feedback dialog and the activity stays open.
     */
    @Override public void onBackPressed() {
        if (mViewPagerHome.getCurrentItem() != 0) {
            mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
        } else {
            try {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

                boolean isConnected = false;
                if (cm != null) {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // All four checks must pass; a null NetworkInfo means no active network, so
                    // the activity just finishes.
                    if (activeNetwork != null
                            && activeNetwork.isConnected()
                            && activeNetwork.isConnectedOrConnecting()
                            && activeNetwork.isAvailable()) {
                        isConnected = true;
                    }
                }

                if (!isConnected) {
                    finish();
                } else {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    if (prefs.getBoolean("Show_rate", false)) {
                        finish();
                    } else {
                        Dialog feedbackDialog = new EmailFeedbackDialog(this, getString(R.string.email_feedback), getString(R.string.Title_email),
                                1);
                        feedbackDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                        feedbackDialog.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        ButterKnife.bind(this);
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        // Checked before adding so the activity is never in the listener list twice, which would
        // deliver each event twice.
        if (!dispatcher.listeners.contains(this)) {
            dispatcher.listeners.add(this);
        }
        Intent intent = new Intent(this, ServiceManager.class);
        startService(intent);
        // nextInt(30) gives 0 to 29. For example, 7 gives 7 * 60 * 1000 = 420000 ms.
        // Alarm tự mở sau một khoảng ngẫu nhiên từ 0 đến 29 phút
        long time = new Random().nextInt(30) * 60 * 1000;

        // All three alarms share one random delay. Their tags must match the ones
        // handleLaunchIntent uses when an alarm relaunches the activity.
        PreferenceUtils.setPhoneBoostAlarmTime(time);
        AppUtils.scheduleAlarm(this, "alarm phone boost", time);
        PreferenceUtils.setCpuCoolerAlarmTime(time);
        AppUtils.scheduleAlarm(this, "alarm cpu cooler", time);

        PreferenceUtils.setBatterySaveAlarmTime(time);
        AppUtils.scheduleAlarm(this, "alarm battery save", time);

        PreferenceUtils.setAlarmEnabled(true);

        // A failure opening the default result screen is logged and does not stop the pager from
        // being built.
        try {
            openResultScreen(ResultScreens.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pagerAdapter = new TitledPagerAdapter(getSupportFragmentManager());

        FragmentHome home = new FragmentHome();
        home.setArguments(new Bundle());
        homeFragment = home;
        String homeTitle = getString(R.string.title_home);
        // Pages go in as home, tool, personal, with fragments and titles kept in step by index;
        // onBackPressed treats index 0 as home.
        pagerAdapter.fragments.add(home);
        pagerAdapter.titles.add(homeTitle);
        Fragment toolFragment = new FragmentTool();
        toolFragment.setArguments(new Bundle());
        String toolTitle = getString(R.string.title_tool);
        pagerAdapter.fragments.add(toolFragment);
        pagerAdapter.titles.add(toolTitle);
        Fragment personalFragment = new FragmentPersional();
        personalFragment.setArguments(new Bundle());
        String personalTitle = getString(R.string.title_persional);
        pagerAdapter.fragments.add(personalFragment);
        pagerAdapter.titles.add(personalTitle);
        // Swiping is off, so pages change only through the bottom navigation.
        mViewPagerHome.setPagingEnabled(false);
        // The limit equals the page count, three here, so no page is torn down while another is
        // shown.
        mViewPagerHome.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPagerHome.setAdapter(pagerAdapter);
        tvTitleToolbar.setTextSize(20);

        // The listener is set before home is selected so that the selection goes through it.
        // handleLaunchIntent runs after this and may then switch to the tools tab.
        mBottomNavigationView.setOnNavigationItemSelectedListener(new MainNavigationListener(this));
        mBottomNavigationView.setSelectedItemId(R.id.navigation_home);

        try {
            handleLaunchIntent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate so the dispatcher no longer holds this
        // destroyed activity.
        EventDispatcher.getInstance().listeners.remove(this);
    }

    /**
     * Checks the launch extras in a fixed order and acts on the first that names a feature: result
     * screen, then function, then alarm. The deep clean flag is checked only when the alarm extra
     * yields nothing. Each extra is read with default 0 through FeatureRegistry.fromId, and a null
     * result moves on to the next check.
     */
    private void handleLaunchIntent() {
        // Mở thẳng màn hình kết quả
        FeatureType f = FeatureRegistry.fromId(getIntent().getIntExtra("data open result screen", 0));
        if (f != null) {
            shouldShowHome = false;
            openResultScreen(f);
            return;
        }
        // Mở một chức năng
        f = FeatureRegistry.fromId(getIntent().getIntExtra("data open function", 0));
        if (f != null) {
            // A feature found in either tool list selects the tools tab before handleFeature runs;
            // a feature in neither list leaves the current tab.
            for (FeatureType feature : FeatureRegistry.TOOL_FEATURES) {
                if (feature == f) {
                    mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                    break;
                }
            }
            for (FeatureType feature : FeatureRegistry.TOOL_FEATURES_EXTRA) {
                if (feature == f) {
                    mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                    break;
                }
            }
            shouldShowHome = false;
            handleFeature(f);
            return;
        }
        // Nếu xuất phát từ alarm
        f = FeatureRegistry.fromId(getIntent().getIntExtra("alarm open funtion", 0));
        if (f != null) {
            shouldShowHome = false;
            handleFeature(f);
            // For JUNK_FILES only its notification is cancelled, and other features get nothing
            // further. In both cases alarmTag stays null, so no alarm is rescheduled.
            String alarmTag = null;
            if (f == FeatureType.PHONE_BOOST) {
                alarmTag = "alarm phone boost";
                NotificationHelper.getInstance().cancelNotification(10004);
                // After an alarm fires, the next one is set two hours out: 2 * INTERVAL_HOUR = 2 *
                // 3,600,000 = 7,200,000 ms. It is stored here and scheduled under the same tag
                // below.
                PreferenceUtils.setPhoneBoostAlarmTime(2 * AlarmManager.INTERVAL_HOUR);
            } else if (f == FeatureType.CPU_COOLER) {
                alarmTag = "alarm cpu cooler";
                NotificationHelper.getInstance().cancelNotification(10005);
                PreferenceUtils.setCpuCoolerAlarmTime(2 * AlarmManager.INTERVAL_HOUR);
            } else if (f == FeatureType.POWER_SAVING) {
                alarmTag = "alarm battery save";
                NotificationHelper.getInstance().cancelNotification(10006);
                PreferenceUtils.setBatterySaveAlarmTime(2 * AlarmManager.INTERVAL_HOUR);
            } else if (f == FeatureType.JUNK_FILES) {
                NotificationHelper.getInstance().cancelNotification(10007);
            }
            if (alarmTag != null) {
                AppUtils.scheduleAlarm(this, alarmTag, 2 * AlarmManager.INTERVAL_HOUR);
            }
        } else if (getIntent().getBooleanExtra("result deep clean data", false)) {
            mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
            shouldShowHome = false;
            openResultScreen(FeatureType.DEEP_CLEAN);
        }
    }

    @Override public void onEvent(Object data) {
        if (data instanceof OpenFeatureEvent) {
            handleFeature(((OpenFeatureEvent) data).feature);
        } else if (data instanceof ReturnHomeEvent) {
            shouldShowHome = true;
            // The activity registers before homeFragment is built in onCreate, so an event
            // arriving that early finds it null.
            if (homeFragment != null) {
                homeFragment.reloadData();
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
    }
}
