/*
 * Stores the AppManagerActivity as an AppListHolder.LoadCallback; the class adds no methods, only
 * the final activity field set in the constructor.
 */
package app.base.appmanager;

import app.memory.task.AppListHolder;

import com.Dranovel.Cleaner.screen.appManager.AppManagerActivity;

/** AppListLoader's callback: gives the loader the activity to hand the apps to. */
public class AppManagerCallback implements AppListHolder.LoadCallback {
    public final AppManagerActivity activity;

    public AppManagerCallback(AppManagerActivity activity) {
        this.activity = activity;
    }
}
