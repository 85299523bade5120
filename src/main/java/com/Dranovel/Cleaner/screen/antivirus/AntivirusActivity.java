/*
 * Scans the installed applications once on create. It keeps those that are not system apps, are
 * not this app and have no recorded installer. With none found it goes straight to the antivirus
 * result screen and closes. Otherwise it shows the count and a list where a tap starts the system
 * uninstall prompt for that package.
 */
package com.Dranovel.Cleaner.screen.antivirus;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.adapter.AppAdapter;

import app.base.BaseActivity;
import app.cleaner.core.feature.model.FeatureType;
import app.model.AppItem;

import java.util.ArrayList;
import java.util.List;

/** Antivirus: lists the user apps that no app store installed; a tap asks to uninstall one. */
public class AntivirusActivity extends BaseActivity {
    public AppAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.antivirus);

        PackageManager pm = getPackageManager();
        List<AppItem> risks = new ArrayList<>();
        // Flags 0 returns every installed application without extra metadata.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // No installer recorded means the app came from outside any store.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(getPackageName())
                    && pm.getInstallerPackageName(info.packageName) == null) {
                risks.add(new AppItem(this, info));
            }
        }
        if (risks.isEmpty()) {
            // finish keeps the empty scan screen out of the back stack, and return skips the list
            // setup below.
            openResultScreen(FeatureType.ANTIVIRUS);
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.antivirus_risks, risks.size()));
        // False builds a tap-only list, as on the other screens that use clickListener instead of
        // ticks.
        adapter = new AppAdapter(risks, false);
        // ACTION_DELETE with a package: URI opens the system uninstall prompt; the list is not
        // reloaded here afterwards.
        adapter.clickListener = app -> startActivity(new Intent(Intent.ACTION_DELETE,
                Uri.parse("package:" + app.applicationInfo.packageName)));
        ((RecyclerView) findViewById(R.id.rcv_app)).setAdapter(adapter);
    }
}
