/*
 * Guide screen for the notification cleaner. The layout is bound with ButterKnife before any field
 * is used, and then the toolbar title and two guide texts are set. performAction hands its action
 * to requireNotificationAccess.
 */
package com.Dranovel.Cleaner.screen.cleanNotification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;

import java.util.concurrent.Callable;

/** The notification cleaner's guide; its open button asks for notification access. */
public class NotificationCleanGuildActivity extends BaseActivity {
    public ImageView imBackToolbar;
    public View mIvIcon1;
    public View mIvIcon2;
    public View mIvIcon3;
    public View mIvItem1;
    public View mIvItem2;
    public View mIvItem3;
    public View mIvStart00;
    public View mIvStart01;
    public View mIvStart02;
    public View mIvStart10;
    public View mIvStart11;
    public View mIvStart12;
    public View mIvStart13;
    public View mLayoutIcon;
    public View mLayoutItem0;
    public TextView mTvCount;
    public TextView mTvLabel;
    public TextView tvToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guild);
        // Binding must come before the setText calls below, which read the bound fields.
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.notification_manager);
        mTvCount.setText(R.string.guide_notification_count);
        mTvLabel.setText(R.string.guide_notification_label);
    }

    /**
     * The action is passed on unchanged; whether and when it runs is up to
     * requireNotificationAccess.
     */
    public void performAction(Callable<Void> action) {
        requireNotificationAccess(action);
    }
}
