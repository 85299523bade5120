/*
 * Reads the finished feature's id from the "data open result screen" extra and shows its title
 * with a done message, or the app name and a default message if none maps. The suggestions are the
 * two tool-feature arrays combined, minus the finished feature. A suggestion tap and the back key
 * each post an event on EventDispatcher and then finish; whatever receives the event does the
 * actual work.
 */
package com.Dranovel.Cleaner.screen.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.adapter.FunctionAdapter;
import com.airbnb.lottie.LottieAnimationView;

import app.base.BaseActivity;
import app.cleaner.core.event.bus.EventDispatcher;
import app.cleaner.core.event.bus.message.OpenFeatureEvent;
import app.cleaner.core.event.bus.message.ReturnHomeEvent;
import app.cleaner.core.feature.model.FeatureType;
import app.cleaner.core.util.FeatureRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shown when a feature has finished: its title and a done message, and the other tool features
 * to try next. A suggestion tap asks MainActivity to run it; back returns home.
 */
public class ResultAcitvity extends BaseActivity implements FunctionAdapter.FunctionClickCallback {
    public ImageView imBack;
    public LottieAnimationView imCongratulation;
    public LottieAnimationView imgDone;
    public View llBackground;
    public View llDone;
    public View llMainResut;
    public View llToolbar;
    public RecyclerView rcvFunctionSuggest;
    public NestedScrollView scvInfor;
    public TextView tvTitle;
    public TextView tvToolbar;
    public FeatureType feature;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        // The id defaults to 0 when the extra is missing, and the null branch below covers a
        // lookup that finds nothing.
        feature = FeatureRegistry.fromId(getIntent().getIntExtra("data open result screen", 0));
        if (feature != null) {
            tvToolbar.setText(feature.title);
            // feature.title is a string resource id, resolved here and formatted into
            // R.string.result_done.
            tvTitle.setText(getString(R.string.result_done, getString(feature.title)));
        } else {
            tvToolbar.setText(R.string.app_name);
            tvTitle.setText(R.string.result_done_default);
        }
        // The array is copied into an ArrayList because Arrays.asList is fixed-size and remove
        // would throw on it.
        List<FeatureType> suggestions = new ArrayList<>(Arrays.asList(FeatureRegistry.TOOL_FEATURES));
        suggestions.addAll(Arrays.asList(FeatureRegistry.TOOL_FEATURES_EXTRA));
        // remove(Object) drops only the first equal entry. When feature is null and the list holds
        // no null, nothing is removed.
        suggestions.remove(feature);
        FunctionAdapter adapter = new FunctionAdapter(suggestions.toArray(new FeatureType[0]), FunctionAdapter.Orientation.VERTICAL);
        adapter.clickCallback = this;
        rcvFunctionSuggest.setAdapter(adapter);
    }

    @Override
    public void onItemClick(FeatureType feature) {
        // The tapped feature is posted instead of opened here, and the screen closes right after.
        EventDispatcher.getInstance().post(new OpenFeatureEvent(feature));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; finish() closes the screen after the event is
        // posted.
        EventDispatcher.getInstance().post(new ReturnHomeEvent());
        finish();
    }
}
