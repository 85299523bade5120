/*
 * Confirm handler for the write-settings dialog. It opens this package's system settings page with
 * request code 115, so BaseActivity.onActivityResult can check Settings.System.canWrite again and
 * run the queued action.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.Dranovel.Cleaner.dialog.DialogAskPermission;
import com.Dranovel.Cleaner.screen.guildPermission.GuildPermissionActivity;

public class WriteSettingsPermissionCallback implements DialogAskPermission.OnConfirmListener {
    public final BaseActivity activity;

    public WriteSettingsPermissionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package URI points the settings screen at this app's own entry.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent,
                115);
        // The guide screen is started after the settings screen, so it opens on top of it.
        GuildPermissionActivity.start(activity, Settings.ACTION_MANAGE_WRITE_SETTINGS);
    }
}
