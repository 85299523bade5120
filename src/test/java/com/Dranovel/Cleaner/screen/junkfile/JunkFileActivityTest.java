/*
 * Tests the junk file scan and the junk file screen. The scan test writes a small tree under a
 * cache directory and checks which group each file lands in, each group's total, and that this
 * app's cache directory is reported as a single entry. The screen test writes files to external
 * storage, opens the screen, and works the header and row checkboxes, checking the selected size
 * and its text after each tick. It then cleans, checks that only ticked files are gone and that
 * the result screen opens, and finally checks how a reused row view is rebound.
 */
package com.Dranovel.Cleaner.screen.junkfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;
import com.Dranovel.Cleaner.screen.result.ResultAcitvity;

import app.cleaner.core.feature.model.FeatureType;
import app.model.JunkFile;
import app.model.JunkGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class JunkFileActivityTest {

    /**
     * Creates any missing parent directories and writes size zero bytes, so the file's length is
     * exactly size.
     */
    private static File file(File root, String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** name to size of a group's files, sorted by name. */
    private static String files(JunkGroup group) {
        // The TreeMap sorts entries by name, so output such as "{game.apk=100, setup.apk=70} 170"
        // does not depend on scan order; two files with the same name would collapse into one
        // entry.
        TreeMap<String, Long> map = new TreeMap<>();
        for (JunkFile file : group.files) {
            map.put(file.name, file.size);
        }
        return map + " " + group.size;
    }

    @Test
    public void scanPutsEachKindInItsGroupOnce() throws IOException {
        // The scan is pointed at a throwaway root, so the result depends only on the files written
        // below.
        File root = new File(Screens.context().getCacheDir(), "root");
        // Files under this app's Android/data cache path are expected to be reported as one
        // app-cache entry, not as loose files.
        String cache = "Android/data/" + Screens.context().getPackageName() + "/cache/";
        file(root, cache + "a.bin", 30);
        file(root, cache + "sub/b.tmp", 20);
        // Expected groups: APKs from anywhere (100 + 70 = 170), the app cache (30 + 20 = 50),
        // files directly in Download (doc.pdf, 50), and .log or .tmp files in any letter case (10
        // + 5 = 15). Each file is counted once, so setup.apk is not also in Download and b.tmp is
        // not also in the log group. deep.txt and keep.txt match no group.
        file(root, "a/game.apk", 100);
        file(root, "Download/setup.apk", 70);
        file(root, "Download/doc.pdf", 50);
        file(root, "Download/sub/deep.txt", 3);
        file(root, "logs/app.log", 10);
        file(root, "t.TMP", 5);
        file(root, "keep.txt", 7);

        List<JunkGroup> groups = JunkFileActivity.scan(Screens.context(), root);
        assertEquals(4, groups.size());
        assertEquals("{game.apk=100, setup.apk=70} 170", files(groups.get(0)));
        assertEquals("{doc.pdf=50} 50", files(groups.get(2)));
        assertEquals("{app.log=10, t.TMP=5} 15", files(groups.get(3)));
        JunkFile app = groups.get(1).files.get(0);
        assertEquals(1, groups.get(1).files.size());
        assertEquals(50, groups.get(1).size);
        // The cache entry has type 1, points at the cache directory itself rather than a file, and
        // carries an icon.
        assertEquals(1, app.type);
        assertEquals(new File(root, cache), app.file);
        assertNotNull(app.icon);
        // Groups and their files start ticked.
        assertTrue(groups.get(0).checked && groups.get(0).files.get(0).checked);
    }

    @Test
    public void ticksMoveTheSelectedSizeAndCleanDeletesOnlyTicked() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        file(root, "a.apk", 1000);
        file(root, "b.apk", 500);
        File log = file(root, "x.log", 2000);
        File keep = file(root, "keep.txt", 10);
        JunkFileActivity screen = Screens.open(JunkFileActivity.class);
        TextView content = screen.findViewById(R.id.tv_content);
        // the menu has no action here
        assertEquals(View.GONE, screen.findViewById(R.id.id_menu_toolbar).getVisibility());
        // Only the junk starts selected: 1000 + 500 + 2000 = 3500 bytes, and 3500 / 1024 ≈ 3.42 is
        // shown as "3.4 KB". keep.txt is not junk.
        assertEquals(3500, screen.selectedSize);
        assertEquals("3.4 KB selected", content.getText().toString());

        JunkGroup apks = screen.junkGroups.get(0);
        View header = screen.adapter.getGroupView(0, false, null, screen.mRecyclerView);
        // Unticking the APK header unticks both its files: 3500 − 1500 = 2000, and 2000 / 1024 ≈
        // 1.95 is shown as "2.0 KB".
        header.findViewById(R.id.ckHeader).performClick();
        assertEquals(2000, screen.selectedSize);
        assertFalse(apks.checked || apks.files.get(0).checked || apks.files.get(1).checked);
        assertEquals("2.0 KB selected", content.getText().toString());

        // The order of files within the group is not fixed here, so the test uses first.size
        // rather than 1000 or 500.
        JunkFile first = apks.files.get(0);
        screen.adapter.getRealChildView(0, 0, false, null, screen.mRecyclerView)
                .findViewById(R.id.ckItem).performClick();
        assertEquals(2000 + first.size, screen.selectedSize);
        assertTrue(first.checked);
        assertFalse(apks.checked);
        // Ticking the second file as well brings the total back to 3500 and ticks the header,
        // because every file in the group is now ticked.
        screen.adapter.getRealChildView(0, 1, false, null, screen.mRecyclerView)
                .findViewById(R.id.ckItem).performClick();
        assertEquals(3500, screen.selectedSize);
        assertTrue(apks.checked);
        View second = screen.adapter.getRealChildView(0, 1, false, null, screen.mRecyclerView);
        // Unticking one file clears the header again while the other file stays ticked.
        second.findViewById(R.id.ckItem).performClick();
        assertFalse(apks.checked);
        // ticking the group adds only the file that was not ticked
        header.findViewById(R.id.ckHeader).performClick();
        assertEquals(3500, screen.selectedSize);
        // Unticks the second file again through its reused row view, leaving the first APK and the
        // log as the only ticked files before cleaning.
        screen.adapter.getRealChildView(0, 1, false, second, screen.mRecyclerView).findViewById(R.id.ckItem).performClick();

        // Clicking the header itself, not its checkbox, toggles whether the group is expanded.
        header.performClick();
        assertTrue(screen.mRecyclerView.isGroupExpanded(0));
        header.performClick();
        assertFalse(screen.mRecyclerView.isGroupExpanded(0));

        // Cleaning deletes only ticked files: the first APK and the log go, while the unticked
        // second APK and the non-junk keep.txt remain.
        screen.findViewById(R.id.btn_action).performClick();
        assertTrue(apks.files.get(1).file.exists() && keep.exists());
        assertFalse(first.file.exists() || log.exists());
        Intent next = Screens.next(screen);
        assertEquals(ResultAcitvity.class.getName(), next.getComponent().getClassName());
        assertEquals(FeatureType.JUNK_FILES.type, next.getIntExtra("data open result screen", 0));
        assertTrue(screen.isFinishing());

        // a row that showed an app cache shows the file icon again when reused for an APK
        apks.files.add(new JunkFile("cache", 1, 1, null, null));
        // The row is bound to the new cache entry first, then rebound to position 1, an APK, so
        // the check shows that binding an APK resets the icon.
        View row = screen.adapter.getRealChildView(0, apks.files.size() - 1, false, null, screen.mRecyclerView);
        screen.adapter.getRealChildView(0, 1, false, row, screen.mRecyclerView);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgFileApk).getVisibility());
    }
}
