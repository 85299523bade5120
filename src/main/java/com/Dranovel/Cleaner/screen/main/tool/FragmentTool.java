/*
 * Shows two vertical lists of tool features, filled from two feature lists in FeatureRegistry, and
 * passes taps on them to the host activity. Both adapters report clicks back to this fragment
 * through the same callback. onItemClick forwards the chosen feature to the host activity's
 * handleFeature.
 */
package com.Dranovel.Cleaner.screen.main.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.adapter.FunctionAdapter;
import com.Dranovel.Cleaner.adapter.FunctionAdapter.FunctionClickCallback;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.cleaner.core.feature.model.FeatureType;
import app.cleaner.core.util.FeatureRegistry;

public class FragmentTool extends BaseFragment implements FunctionClickCallback {


    @BindView(R.id.rcv_clean_boost)
    public RecyclerView rcvCleanBoost;
    @BindView(R.id.rcv_security)
    public RecyclerView rcvSecurity;

    /**
     * These are kept as fields because each adapter's clickCallback is set after construction.
     */
    public FunctionAdapter securityAdapter;
    public FunctionAdapter cleanBoostAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tool_new, container, false);
        ButterKnife.bind(this, rootView);

        // Both lists use the VERTICAL orientation and differ only in their feature list.
        cleanBoostAdapter = new FunctionAdapter(FeatureRegistry.TOOL_FEATURES, FunctionAdapter.Orientation.VERTICAL);
        rcvCleanBoost.setAdapter(cleanBoostAdapter);

        securityAdapter = new FunctionAdapter(FeatureRegistry.TOOL_FEATURES_EXTRA, FunctionAdapter.Orientation.VERTICAL);
        rcvSecurity.setAdapter(securityAdapter);

        // Both adapters share this fragment as their callback, so a tap in either list arrives at
        // onItemClick.
        cleanBoostAdapter.clickCallback = this;
        securityAdapter.clickCallback = this;

        return rootView;
    }

    @Override
    public void onItemClick(FeatureType feature) {
        // getActivity() is null once the fragment is detached, in which case the tap is ignored.
        // The cast assumes the host is a BaseActivity and throws ClassCastException if it is not.
        if (getActivity() != null)
            ((BaseActivity) getActivity()).handleFeature(feature);
    }
}
