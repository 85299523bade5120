/*
 * Scans external storage on a background task into four junk groups and shows them in an
 * expandable list. The action button deletes the ticked files, then opens the junk-file result
 * screen and closes. scan fills the groups in two passes: first each installed app's cache folder
 * is measured as one entry, then walk goes through the rest of the tree and sorts files by name
 * and folder. add keeps each group's size equal to the sum of its files, and selectedSize starts
 * as the sum of all group sizes once the scan is done.
 */
package com.Dranovel.Cleaner.screen.junkfile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.widget.AnimatedExpandableListView;

import app.base.BaseActivity;
import app.base.junk.JunkFileCallback;
import app.cleaner.core.feature.model.FeatureType;
import app.model.JunkFile;
import app.model.JunkGroup;
import app.ui.adapter.JunkExpandableAdapter;

import common.util.SizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Junk files: scan, choose, clean. */
public class JunkFileActivity extends BaseActivity {
    public AnimatedExpandableListView mRecyclerView;
    public List<JunkGroup> junkGroups = new ArrayList<>();
    /**
     * Bytes; after the scan it is the total of every group, for example groups of 2 MB, 5 MB, 0
     * and 1 MB give 8 MB.
     */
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
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.junk_files);
        // The adapter holds the same junkGroups list, so filling that list later and notifying
        // shows the results.
        adapter = new JunkExpandableAdapter(this, junkGroups, new JunkFileCallback(this));
        mRecyclerView.setAdapter(adapter);
        findViewById(R.id.btn_action).setOnClickListener(v -> clean());

        new AsyncTask<Void, Void, List<JunkGroup>>() {
            @Override
            protected List<JunkGroup> doInBackground(Void... params) {
                // Runs off the main thread because the recursive file walk can take long.
                return scan(JunkFileActivity.this, Environment.getExternalStorageDirectory());
            }

            @Override
            protected void onPostExecute(List<JunkGroup> groups) {
                // onPostExecute runs on the main thread, so the list and the size text can be
                // changed here.
                junkGroups.addAll(groups);
                for (JunkGroup group : groups) {
                    selectedSize += group.size;
                }
                adapter.notifyDataSetChanged();
                updateSelectedSize();
            }
        }.execute();
    }

    public void updateSelectedSize() {
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.junk_selected, SizeFormatter.formatSize(selectedSize)));
    }

    /** Deletes the ticked files, then shows the result screen. */
    private void clean() {
        // Only entries with checked set are deleted, and a cache entry's whole folder goes through
        // the recursive delete.
        for (JunkGroup group : junkGroups) {
            for (JunkFile file : group.files) {
                if (file.checked) {
                    delete(file.file);
                }
            }
        }
        openResultScreen(FeatureType.JUNK_FILES);
        finish();
    }

    /**
     * Four groups, by the adapter's icon types: 0 APK files anywhere under root, 1 the cache folder
     * root/Android/data/(package)/cache of each installed app, 2 files in root/Download, 3 .log and
     * .tmp files. A file lands in the first group it fits; cache folders are not walked.
     */
    public static List<JunkGroup> scan(Context context, File root) {
        List<JunkGroup> groups = new ArrayList<>();
        // The order of these names fixes each group's index, which must match the type numbers 0
        // to 3 used by walk and by the cache entries.
        for (int name : new int[] {R.string.junk_apk, R.string.junk_cache, R.string.junk_download, R.string.junk_log}) {
            groups.add(new JunkGroup(context.getString(name)));
        }
        PackageManager pm = context.getPackageManager();
        Set<File> caches = new HashSet<>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // The path is built for every app whether or not it exists, and the set also keeps
            // walk out of these folders.
            File cache = new File(root, "Android/data/" + app.packageName + "/cache");
            caches.add(cache);
            // A missing folder has no children and length 0, so it is skipped.
            long size = sizeOf(cache);
            if (size > 0) {
                add(groups.get(1), new JunkFile(app.loadLabel(pm).toString(), size, 1, pm.getApplicationIcon(app), cache));
            }
        }
        // The walk starts at root, and the Download folder is passed so that its direct files can
        // be told apart.
        walk(root, new File(root, Environment.DIRECTORY_DOWNLOADS), caches, groups);
        return groups;
    }

    private static void walk(File dir, File download, Set<File> caches, List<JunkGroup> groups) {
        // listFiles returns null for a folder that cannot be read, which is then skipped.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Cache folders in the set are not entered, so their files are not counted a
                // second time.
                if (!caches.contains(file)) {
                    walk(file, download, caches, groups);
                }
                continue;
            }
            String name = file.getName().toLowerCase(Locale.US);
            // The order of the tests decides the type. For example, root/Download/a.apk is 0,
            // root/Download/x.log is 2, root/Documents/x.log is 3 and any other file is -1 and
            // dropped. Only files directly inside Download get type 2, since dir must equal it.
            int type = name.endsWith(".apk") ? 0 : dir.equals(download) ? 2
                    : name.endsWith(".log") || name.endsWith(".tmp") ? 3 : -1;
            if (type >= 0) {
                add(groups.get(type), new JunkFile(file.getName(), file.length(), type, null, file));
            }
        }
    }

    private static void add(JunkGroup group, JunkFile file) {
        group.files.add(file);
        group.size += file.size;
    }

    /**
     * A plain file or a missing path has null children and returns its own length; a folder sums
     * its children recursively.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty folder; the return
     * values are not checked.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
