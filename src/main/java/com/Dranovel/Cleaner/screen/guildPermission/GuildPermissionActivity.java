/*
 * Small guide activity. start puts a settings action string in the intent and launches the guide
 * in a new task. onCreate picks the instruction text for that action through instructionFor, fills
 * in the app's name and closes on any tap of the content area.
 */
package com.Dranovel.Cleaner.screen.guildPermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import com.Dranovel.Cleaner.R;

/** A small guide shown over a settings page with the instruction for that page; a tap closes it. */
public class GuildPermissionActivity extends Activity {
    /**
     * Key of the extra that carries the settings action string.
     */
    public static final String EXTRA_ACTION = "guide action";

    public static void start(Context context, String action) {
        Intent intent = new Intent(context, GuildPermissionActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        // NEW_TASK lets start be called from a context that is not an activity, such as a service
        // or receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The instruction for the settings page that action opens. */
    public static int instructionFor(String action) {
        // The constants' equals is called, so a null or unknown action matches no branch and falls
        // through to guide_other.
        if (Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(action)) {
            return R.string.guide_usage_access;
        } else if (Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(action)) {
            return R.string.guide_notification_access;
        } else if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(action)) {
            return R.string.guide_overlay;
        } else if (Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(action)) {
            return R.string.guide_write_settings;
        }
        return R.string.guide_other;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guild_permission);
        TextView tvContent = findViewById(R.id.tv_content);
        // Each instruction string takes the app name as its format argument. A missing extra gives
        // null, which selects guide_other.
        tvContent.setText(getString(instructionFor(getIntent().getStringExtra(EXTRA_ACTION)), getString(R.string.app_name)));
        findViewById(R.id.ll_content).setOnClickListener(v -> finish());
    }
}
