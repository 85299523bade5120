/*
 * Shows the splash screen. It starts loading a full-screen Audience Network interstitial ad, gets
 * the Firebase Analytics instance, slides the content text in, and runs SplashTimeout after four
 * seconds.
 */
package com.Dranovel.Cleaner.screen.splash;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import app.base.BaseActivity;
import core.app.ui.base.splash.SplashTimeout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import core.ads.facebook.AdManager;
import core.ads.facebook.InterstitialListener;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    public TextView tvContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        AdManager adManager = AdManager.getInstance();
        // The SDK is initialized before the InterstitialAd below is built and loaded.
        AudienceNetworkAds.initialize(this);
        // Create the interstitial ad, attach its listener and start loading it
        adManager.interstitialAd = new InterstitialAd(this, getString(R.string.FB_intersitial));
        adManager.interstitialAd.setAdListener(new InterstitialListener(adManager));
        adManager.loadAd();

        FirebaseAnalytics.getInstance(this);
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // tvContent is null until this call.
        ButterKnife.bind(this);

        Log.d("SplashActivity", "initView: DUSTBIN " + tvContent);
        YoYo.with(Techniques.SlideInUp)
                .duration(2000)
                .playOn(tvContent);
        // The timeout fires 4000 ms after onCreate, 2000 ms after the 2000 ms slide-in ends. The
        // no-argument Handler posts to the thread that ran onCreate.
        new Handler().postDelayed(new SplashTimeout(this), 4000);
    }
}
