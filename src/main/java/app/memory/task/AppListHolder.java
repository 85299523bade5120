/*
 * Holds the list of ApplicationInfo entries that AppListLoader replaces after keeping only
 * launchable packages.
 */
package app.memory.task;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

public class AppListHolder {

    public List<ApplicationInfo> apps = new ArrayList<>();

    public interface LoadCallback {
    }

}
