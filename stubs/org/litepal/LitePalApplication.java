/*
 * Stand-in for the database library's Application (not served here): it only keeps the
 * application context for getContext().
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context context;

    public static Context getContext() {
        // Gives null before onCreate runs in this stub, unlike LitePal, which throws a
        // GlobalException.
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
