/*
 * Builds a list row's data once: the label and icon are read from PackageManager in the
 * constructor, while checked stays mutable for the tick box.
 */
package app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/** An installed app in a list, with whether it is ticked. */
public class AppItem {
    public final ApplicationInfo applicationInfo;
    public final String label;
    public final Drawable icon;
    public boolean checked = true;

    public AppItem(Context context, ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
        CharSequence appLabel = context.getPackageManager().getApplicationLabel(applicationInfo);
        // A null label falls back to the package name, so label is never null.
        this.label = appLabel == null ? applicationInfo.packageName : appLabel.toString();
        this.icon = context.getPackageManager().getApplicationIcon(applicationInfo);
    }

    public String getLabel() {
        return label;
    }
}
