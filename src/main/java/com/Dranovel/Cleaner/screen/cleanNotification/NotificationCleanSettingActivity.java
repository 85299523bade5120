package com.Dranovel.Cleaner.screen.cleanNotification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import app.base.BaseActivity;

/** Which apps' notifications the cleaner takes away. */
public class NotificationCleanSettingActivity extends BaseActivity {
    public ImageView imActionToolbar;
    public ImageView imBackToolbar;
    public View llListApp;
    public View llNetworkApp;
    public View llThirdApp;
    public GoogleProgressBar mGoogleProgressBar;
    public RecyclerView rcvNetwork;
    public RecyclerView rcvThirdParty;
    public SwitchCompat swCleanNotification;
    public SwitchCompat swNetworkAll;
    public SwitchCompat swThirdAppAll;
    public TextView tvToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_setting);
        ButterKnife.bind(this);
    }

    public void click(View view) {
    }
}
