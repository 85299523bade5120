package com.Dranovel.Cleaner.screen.junkfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.widget.AnimatedExpandableListView;

import app.base.BaseActivity;
import app.model.JunkGroup;
import app.ui.adapter.JunkExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

/** Junk files: scan, choose, clean. */
public class JunkFileActivity extends BaseActivity {
    public AnimatedExpandableListView mRecyclerView;
    public List<JunkGroup> junkGroups = new ArrayList<>();
    public long selectedSize;
    public JunkExpandableAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, JunkFileActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_file);
        mRecyclerView = findViewById(R.id.rcv_junk);
    }

    public void updateSelectedSize() {
    }
}
