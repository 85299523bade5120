/*
 * Confirm handler for a DialogAskPermission that opens the system accessibility settings, then
 * GuildPermissionActivity on top of it with the same action string.
 */
package app.base;

import android.content.Intent;
import android.provider.Settings;

import com.Dranovel.Cleaner.dialog.DialogAskPermission;
import com.Dranovel.Cleaner.screen.guildPermission.GuildPermissionActivity;

public class AccessibilityPermissionCallback implements DialogAskPermission.OnConfirmListener {
    public final BaseActivity activity;

    public AccessibilityPermissionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Started without a request code, so BaseActivity.onActivityResult never gets a result for
        // this permission and queued actions are not run from here.
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        GuildPermissionActivity.start(activity, Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }
}
