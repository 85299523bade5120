/*
 * Stores the JunkFileActivity as a JunkActionListener; the class adds no methods, only the final
 * activity field set once in the constructor.
 */
package app.base.junk;

import app.ui.adapter.JunkExpandableAdapter;

import com.Dranovel.Cleaner.screen.junkfile.JunkFileActivity;

/** The junk adapter's listener: gives its click handlers the activity. */
public class JunkFileCallback implements JunkExpandableAdapter.JunkActionListener {
    public final JunkFileActivity activity;

    public JunkFileCallback(JunkFileActivity activity) {
        this.activity = activity;
    }
}
