/*
 * Robolectric test for the duplicate remover screen: it writes files to external storage, grants
 * the storage permissions and opens the screen. The three files holding 'same' and the two holding
 * 'pic1' form two duplicate groups. 'diff' has no match, and the two empty .nomedia files, though
 * equal, form no group. After the action, one file of each group survives, and the screen starts
 * the cleaner's MainActivity with the deep clean result flag and finishes.
 */
package com.testapp.duplicatefileremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void deletesOnlyTheExtraCopiesAndReturnsWithTheResult() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File a = write(new File(root, "a.txt"), "same");
        File b = write(new File(root, "Download/b.txt"), "same");
        File c = write(new File(root, "Music/c.txt"), "same");
        File d = write(new File(root, "d.jpg"), "pic1");
        File e = write(new File(root, "Pictures/e.jpg"), "pic1");
        File other = write(new File(root, "other.txt"), "diff");
        File empty1 = write(new File(root, "x/.nomedia"), "");
        File empty2 = write(new File(root, "y/.nomedia"), "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity activity = Screens.open(MainActivity.class);
        // Two groups, 'same' ×3 and 'pic1' ×2; the equal empty files are not a group.
        assertEquals(2, activity.duplicates.size());
        activity.findViewById(R.id.btn_action).performClick();

        // One of the three copies remains; which one is kept is not checked.
        assertEquals(1, count(a, b, c));
        assertEquals(1, count(d, e));
        // Unmatched and empty files are never deleted.
        assertEquals(3, count(other, empty1, empty2));
        Intent next = Screens.next(activity);
        assertEquals(com.Dranovel.Cleaner.screen.main.MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("result deep clean data", false));
        assertTrue(activity.isFinishing());
    }

    private static File write(File file, String text) throws Exception {
        // Creates folders such as Download, so nested paths can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    /**
     * Counts how many of the given files still exist.
     */
    private static int count(File... files) {
        int n = 0;
        for (File file : files) {
            n += file.exists() ? 1 : 0;
        }
        return n;
    }
}
