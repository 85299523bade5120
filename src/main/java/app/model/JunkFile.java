/*
 * Mutable record of one scanned file; checked starts true, so every found file is selected until
 * the user unticks it, and file keeps its path on disk.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.io.File;

/** A file found by the junk scan. type: 0 APK, 1 app cache, 2 download, 3 log or temporary file. */
public class JunkFile {
    public String name;
    public long size;
    public boolean checked = true;
    public int type;
    public Drawable icon;
    public File file;

    public JunkFile(String name, long size, int type, Drawable icon, File file) {
        this.name = name;
        this.size = size;
        this.type = type;
        this.icon = icon;
        this.file = file;
    }
}
