/*
 * Builds the personal tab, whose header shows how many days the app has been installed, plus six
 * clickable rows. The rows open the store page, settings, a web link, a share sheet, a more-apps
 * link and a feedback email. Clicks reach click() through the listeners that
 * FragmentPersional_ViewBinding attaches. click() then dispatches on the view id.
 */
package com.Dranovel.Cleaner.screen.main.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.screen.setting.SettingActivity;

import app.base.BaseFragment;
import cleaner.app.common.utils.PreferenceUtils;

import support.utils.AppUtils;

public class FragmentPersional extends BaseFragment {

    /**
     * Filled in by ButterKnife.bind below; it is null until onCreateView has bound the view.
     */
    @BindView(R.id.tv_header_persional)
    public TextView tvPersionalHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_persional_new, container, false);
        ButterKnife.bind(this, rootView);
        // Integer division truncates to whole days, e.g. an install 36 hours ago gives 129,600,000
        // / 86,400,000 = 1.
        int daysInstalled = (int) ((System.currentTimeMillis() - PreferenceUtils.preferences.getLong("time install app", 0L)) / DateUtils.DAY_IN_MILLIS); //calculate number of days installed

        // A result of 0 (installed less than a day ago) is shown as 1, so the header never reads
        // zero days.
        String numberStr = String.valueOf(daysInstalled == 0 ? 1 : daysInstalled);

        // The string resource's format arguments are filled in this order: app name first, then
        // the day count.
        String headerStr = getString(R.string.has_protected_your_phone, getString(R.string.app_name), numberStr);

        tvPersionalHeader.setText(headerStr);

        return rootView;
    }

    /**
     * No ids are listed here; the binding class registers this method on all six rows itself.
     */
    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_upgrade:
               AppUtils.openStorePage(getActivity());
                break;
            case R.id.ll_settings:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_like_fb:

                Context context = getActivity();
                String fbUrl = getResources().getString(R.string.link_fb);
                // Any exception, for example no app being able to open the URL, is swallowed so
                // the tap simply does nothing.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(fbUrl)));
                } catch (Exception ignored) {
                }
                break;
            case R.id.ll_share:
                Context activity = getActivity();
                String appPackageName = activity.getPackageName();
                // Reuses the intent variable declared in the settings case, since all cases of a
                // switch share one scope.
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The shared text is a store URL built from this app's own package name at
                // runtime.
                intent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: " +
                        "https://play.google.com/store/apps/details?id=" + appPackageName);
                intent.setType("text/plain");
                activity.startActivity(intent);

                break;
            case R.id.ll_game:
                // Reuses the context variable declared in the ll_like_fb case.
                context = getActivity();
                String storeUrl = getResources().getString(R.string.link_store_more_app);
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(storeUrl)));
                } catch (Exception ignored) {
                }
                break;
            case R.id.ll_feedback:
                AppUtils.sendFeedbackEmail(getActivity(), getString(R.string.email_feedback),
                        getString(R.string.Title_email));
                break;
        }
    }
}
