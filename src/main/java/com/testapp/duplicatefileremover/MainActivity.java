/*
 * Finds files with identical content under external storage and deletes the extra copies. onCreate
 * waits for storage permission through requireStoragePermission, then runs ScanTask off the main
 * thread. findDuplicates buckets files by size, hashes only buckets that hold two or more files,
 * and keeps the groups whose hashes match. onPostExecute stores those groups in duplicates, the
 * one field that both SetAdapter and deleteDuplicates read, and then shows the delete button.
 */
package com.testapp.duplicatefileremover;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;

import app.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Deep clean: duplicate files. */
public class MainActivity extends BaseActivity {
    /** Each set of files with the same content; the first of each set is kept. */
    public List<List<File>> duplicates = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.deep_clean);
        Button button = findViewById(R.id.btn_action);
        button.setText(R.string.delete_duplicates);
        button.setOnClickListener(v -> deleteDuplicates());
        // The scan is started only from this callback, so it runs after requireStoragePermission
        // calls it; the spinner shown here is hidden again in onPostExecute.
        requireStoragePermission(() -> {
            findViewById(R.id.google_progress).setVisibility(View.VISIBLE);
            new ScanTask().execute();
            return null;
        });
    }

    /** Deletes all copies but the first of each set, then shows the deep clean result. */
    public void deleteDuplicates() {
        for (List<File> set : duplicates) {
            // Starting at 1 keeps the first file of each set, which is the path SetAdapter shows;
            // e.g. a set of three loses its second and third files.
            for (int i = 1; i < set.size(); i++) {
                set.get(i).delete();
            }
        }
        // The extra tells the main screen to show the deep clean result; finish removes this
        // screen, so back does not return to a list of deleted files.
        startActivity(new Intent(this, com.Dranovel.Cleaner.screen.main.MainActivity.class)
                .putExtra("result deep clean data", true));
        finish();
    }

    /** Files of the same size are read and grouped by a hash of their content. */
    public static List<List<File>> findDuplicates(File root) {
        // Sizes are compared first because files of different length cannot share content, so a
        // file is read only when its size matches another file's.
        Map<Long, List<File>> bySize = new HashMap<>();
        collect(root, bySize);
        List<List<File>> sets = new ArrayList<>();
        for (List<File> sameSize : bySize.values()) {
            if (sameSize.size() < 2) {
                continue;
            }
            Map<String, List<File>> byHash = new HashMap<>();
            for (File file : sameSize) {
                String hash = hash(file);
                if (hash != null) {
                    byHash.computeIfAbsent(hash, k -> new ArrayList<>()).add(file);
                }
            }
            for (List<File> same : byHash.values()) {
                // A hash group of one is a file that merely shares a size; e.g. three 4 KB files,
                // two of which hash alike, give one set of two.
                if (same.size() > 1) {
                    sets.add(same);
                }
            }
        }
        return sets;
    }

    // Empty files are left out: markers such as .nomedia are empty and alike but not copies.
    private static void collect(File dir, Map<Long, List<File>> bySize) {
        // listFiles gives null for a directory it cannot read or on an I/O error, so that subtree
        // is skipped instead of ending the scan.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, bySize);
            } else if (file.length() > 0) {
                bySize.computeIfAbsent(file.length(), k -> new ArrayList<>()).add(file);
            }
        }
    }

    // Null for a file that cannot be read, so it joins no set.
    private static String hash(File file) {
        // Reads in 8 KB chunks, so a large file is hashed without being loaded whole;
        // try-with-resources closes the stream on every path.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            // Signum 1 reads the digest as a non-negative number; its hex string is the map key,
            // and equal digests always give equal strings.
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            return null;
        }
    }

    private class ScanTask extends AsyncTask<Void, Void, List<List<File>>> {
        @Override
        protected List<List<File>> doInBackground(Void... voids) {
            return findDuplicates(Environment.getExternalStorageDirectory());
        }

        @Override
        protected void onPostExecute(List<List<File>> sets) {
            // Runs on the main thread, where the adapter also reads duplicates on each bind, so
            // replacing the field here cannot race it.
            duplicates = sets;
            findViewById(R.id.google_progress).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.duplicate_sets, sets.size()));
            ((RecyclerView) findViewById(R.id.rcv_app)).setAdapter(new SetAdapter());
            findViewById(R.id.btn_action).setVisibility(View.VISIBLE);
        }
    }

    /** One row a set: the file kept and how many copies there are. */
    private class SetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The empty braces make an anonymous subclass, since RecyclerView.ViewHolder is
            // abstract; each row is the platform's single-TextView layout.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // set.size() counts the kept file too, so a row shows the path together with the total
            // number of equal files.
            List<File> set = duplicates.get(position);
            ((TextView) holder.itemView).setText(getString(R.string.duplicate_row, set.get(0).getPath(), set.size()));
        }

        @Override
        public int getItemCount() {
            return duplicates.size();
        }
    }
}
