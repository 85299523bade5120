/*
 * Inflates the home layout and builds two FunctionAdapters over fixed feature arrays, with this
 * fragment as the click callback for both. reloadData then reads RAM figures from
 * ActivityManager.MemoryInfo and data-partition space from StatFs. For each, it shows the used
 * share as a percentage on a ring and as a "used / total" size text. A feature tap is forwarded to
 * the hosting activity's handleFeature, so the host must be a BaseActivity.
 */
package com.Dranovel.Cleaner.screen.main.home;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.adapter.FunctionAdapter;
import com.Dranovel.Cleaner.widget.circularprogressindicator.CircularProgressIndicator;
import com.airbnb.lottie.LottieAnimationView;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.cleaner.core.feature.model.FeatureType;
import common.util.SizeFormatter;

/**
 * Home tab: memory and internal storage in use, and two lists of features whose taps go to the
 * activity's handleFeature.
 */
public class FragmentHome extends BaseFragment implements FunctionAdapter.FunctionClickCallback {
    /**
     * The features given to the horizontal adapter.
     */
    public static final FeatureType[] HORIZONTAL_FEATURES = {
            FeatureType.JUNK_FILES, FeatureType.PHONE_BOOST, FeatureType.CPU_COOLER, FeatureType.POWER_SAVING
    };
    /**
     * The features given to the vertical adapter.
     */
    public static final FeatureType[] VERTICAL_FEATURES = {
            FeatureType.GAME_BOOSTER_MAIN, FeatureType.NOTIFICATION_MANAGER, FeatureType.ANTIVIRUS,
            FeatureType.APP_LOCK, FeatureType.SMART_CHARGE
    };

    public CircularProgressIndicator prgMemoryUsed;
    public CircularProgressIndicator prgStorageUsed;
    public RecyclerView rcvHorizontal;
    public RecyclerView rcvVertical;
    public TextView tvMemoryUsed;
    public TextView tvStorageUsed;
    public View layout_home_rl;
    public LottieAnimationView home_animation_fan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_new, container, false);
        ButterKnife.bind(this, rootView);
        FunctionAdapter horizontal = new FunctionAdapter(HORIZONTAL_FEATURES, FunctionAdapter.Orientation.HORIZONTAL);
        // The callback is a plain field, set after the adapter is built.
        horizontal.clickCallback = this;
        rcvHorizontal.setAdapter(horizontal);
        FunctionAdapter vertical = new FunctionAdapter(VERTICAL_FEATURES, FunctionAdapter.Orientation.VERTICAL);
        vertical.clickCallback = this;
        rcvVertical.setAdapter(vertical);
        // This runs after binding, so the indicator and text views are in place before showUsage
        // uses them.
        reloadData();
        return rootView;
    }

    /** Computes memory and storage use again. */
    public void reloadData() {
        // reloadData is public and can be called before onCreateView or after the fragment is
        // detached. In either case it returns without doing anything.
        if (getContext() == null || prgMemoryUsed == null) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Used memory is total minus available. With totalMem = 4 GiB and availMem = 1 GiB, 3 GiB
        // is shown as used.
        showUsage(prgMemoryUsed, tvMemoryUsed, memoryInfo.totalMem - memoryInfo.availMem, memoryInfo.totalMem);

        // Environment.getDataDirectory() is the internal data partition. Used space is total bytes
        // minus the bytes available to the app.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        showUsage(prgStorageUsed, tvStorageUsed, statFs.getTotalBytes() - statFs.getAvailableBytes(), statFs.getTotalBytes());
    }

    private void showUsage(CircularProgressIndicator indicator, TextView text, long used, long total) {
        // The multiply is done in long before the integer divide, so byte counts do not overflow
        // and the result is truncated. Used 3 GiB of 4 GiB gives 3*100/4 = 75. A total of 0 shows
        // 0 rather than dividing by zero.
        indicator.setProgress(total > 0 ? (int) (used * 100 / total) : 0);
        // SizeFormatter formats both numbers into the same "used / total" text.
        text.setText(SizeFormatter.formatSize(used) + " / " + SizeFormatter.formatSize(total));
    }

    @Override
    public void onItemClick(FeatureType feature) {
        // getActivity() is null once the fragment is detached. The cast throws ClassCastException
        // if the host is not a BaseActivity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).handleFeature(feature);
        }
    }
}
