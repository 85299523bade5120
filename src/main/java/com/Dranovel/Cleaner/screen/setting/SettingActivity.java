/*
 * Restores each switch from its stored preference on create. A single click handler, dispatched by
 * view id, stores the new switch state; for the three alarm switches it also schedules or cancels
 * an alarm under that switch's tag. Rows open time pickers for the do-not-disturb hours, a choice
 * dialog for the junk reminder, the ignore list, or the app lock feature, or they request a pinned
 * phone boost shortcut. showTimeDnd and showTimeRemind always render their text from the stored
 * values, so they are called after every change to those values.
 */
package com.Dranovel.Cleaner.screen.setting;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import butterknife.ButterKnife;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.screen.listAppSelect.AppSelectActivity;
import com.Dranovel.Cleaner.screen.main.MainActivity;
import com.Dranovel.Cleaner.service.ServiceManager;

import app.base.BaseActivity;
import app.cleaner.core.feature.model.FeatureType;
import cleaner.app.common.utils.PreferenceUtils;
import support.utils.AppUtils;

/** Settings. */
public class SettingActivity extends BaseActivity {
    /** Junk reminder choices in days, in the order of R.array.junk_remind_choices; 0 is off. */
    public static final int[] JUNK_REMIND_DAYS = {0, 1, 3, 7};

    public ImageView imBack;
    public SwitchCompat swBatterySave;
    public SwitchCompat swCpuCooler;
    public SwitchCompat swInstall;
    public SwitchCompat swNotificationToggle;
    public SwitchCompat swPhoneBoost;
    public SwitchCompat swProtectRealTime;
    public SwitchCompat swUninstall;
    public TextView tvTimeDnd;
    public TextView tvTimeRemind;
    public TextView tvToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.settings);
        // An alarm switch reads as on when its stored time is non-zero. click stores 0 when a
        // switch is turned off.
        swPhoneBoost.setChecked(PreferenceUtils.preferences.getLong("time alarm phone boost", 0) != 0);
        swCpuCooler.setChecked(PreferenceUtils.preferences.getLong("time alarm cpu cooller", 0) != 0);
        swBatterySave.setChecked(PreferenceUtils.preferences.getLong("time alarm battery save", 0) != 0);
        swNotificationToggle.setChecked(PreferenceUtils.isNotificationBarEnabled());
        swProtectRealTime.setChecked(PreferenceUtils.getFlag("protection real time"));
        swInstall.setChecked(PreferenceUtils.getFlag("install scan"));
        swUninstall.setChecked(PreferenceUtils.getFlag("uninstall scan"));
        showTimeDnd();
        showTimeRemind();
    }

    /** A switch has already changed its state when its click arrives. */
    public void click(View view) {
        // The delay is two hours: 2 * 3,600,000 = 7,200,000 ms.
        long delay = 2 * AlarmManager.INTERVAL_HOUR;
        switch (view.getId()) {
            case R.id.sw_phone_boost:
                // The stored value is the delay itself, or 0 for off.
                PreferenceUtils.setPhoneBoostAlarmTime(swPhoneBoost.isChecked() ? delay : 0);
                // Scheduling and cancelling use the same tag, so turning the switch off cancels
                // the alarm this call set.
                setAlarm("alarm phone boost", swPhoneBoost.isChecked(), delay);
                break;
            case R.id.sw_cpu_cooler:
                PreferenceUtils.setCpuCoolerAlarmTime(swCpuCooler.isChecked() ? delay : 0);
                setAlarm("alarm cpu cooler", swCpuCooler.isChecked(), delay);
                break;
            case R.id.sw_battery_save:
                PreferenceUtils.setBatterySaveAlarmTime(swBatterySave.isChecked() ? delay : 0);
                setAlarm("alarm battery save", swBatterySave.isChecked(), delay);
                break;
            case R.id.sw_notificaiton_toggle:
                PreferenceUtils.setNotificationBarEnabled(swNotificationToggle.isChecked());
                // instance is null when the service is not running, and then only the preference
                // changes.
                if (ServiceManager.instance != null) {
                    if (swNotificationToggle.isChecked()) {
                        // A fresh start of the service builds the notification again.
                        stopService(new Intent(this, ServiceManager.class));
                        startService(new Intent(this, ServiceManager.class));
                    } else {
                        // Turning the switch off only removes the notification; the service keeps
                        // running.
                        ServiceManager.instance.removeForegroundNotification();
                    }
                }
                break;
            case R.id.sw_protection_real_time:
                PreferenceUtils.setFlag("protection real time", swProtectRealTime.isChecked());
                break;
            case R.id.sw_install_scan:
                PreferenceUtils.setFlag("install scan", swInstall.isChecked());
                break;
            case R.id.sw_uninstall_scan:
                PreferenceUtils.setFlag("uninstall scan", swUninstall.isChecked());
                break;
            case R.id.ll_dissturb:
                // The start hour is asked first, then the end hour.
                new TimePickerDialog(this, (picker, startHour, startMinute) -> {
                    // Only the hour is stored; the minute is dropped and both pickers open at
                    // minute 0. The pickers start at 22 and 7 until values are saved.
                    PreferenceUtils.preferences.edit().putInt("time dnd start", startHour).apply();
                    // The end picker opens from inside the start picker's callback. If the second
                    // dialog is cancelled, the new start hour is kept with the old end hour.
                    new TimePickerDialog(this, (picker2, endHour, endMinute) -> {
                        PreferenceUtils.preferences.edit().putInt("time dnd end", endHour).apply();
                        // The text refreshes only after the end hour is picked.
                        showTimeDnd();
                    }, PreferenceUtils.preferences.getInt("time dnd end", 7), 0, true).show();
                }, PreferenceUtils.preferences.getInt("time dnd start", 22), 0, true).show();
                break;
            case R.id.ll_junk_reminder:
                new AlertDialog.Builder(this).setTitle(R.string.junk_reminder)
                        .setItems(R.array.junk_remind_choices, (dialog, which) -> {
                            // which indexes JUNK_REMIND_DAYS. Choice 2 means 3 days, 3 *
                            // 86,400,000 = 259,200,000 ms; choice 0 stores 0, which means off.
                            PreferenceUtils.setJunkFileAlarmTime(JUNK_REMIND_DAYS[which] * AlarmManager.INTERVAL_DAY);
                            // Choice 0 cancels the alarm. Any other choice schedules it with the
                            // delay from AppUtils.getJunkFileAlarmDelay(false).
                            setAlarm("alarm junk file", which != 0, AppUtils.getJunkFileAlarmDelay(false));
                            showTimeRemind();
                        }).show();
                break;
            case R.id.ll_ignore_list:
                startActivity(new Intent(this, AppSelectActivity.class));
                break;
            case R.id.ll_app_protected:
                handleFeature(FeatureType.APP_LOCK);
                break;
            case R.id.ll_create_shortcut:
                // The shortcut opens MainActivity with the phone boost id in the "data open
                // function" extra.
                Intent intent = new Intent(this, MainActivity.class).setAction(Intent.ACTION_MAIN)
                        .putExtra("data open function", FeatureType.PHONE_BOOST.type);
                ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this, "phone boost")
                        .setShortLabel(getString(R.string.phone_boost))
                        .setIcon(IconCompat.createWithResource(this, R.drawable.ic_phone_boost))
                        .setIntent(intent).build();
                // requestPinShortcut returns false when the launcher cannot pin shortcuts. That
                // result is ignored, and the null callback means no confirmation arrives.
                ShortcutManagerCompat.requestPinShortcut(this, shortcut, null);
                break;
        }
    }

    /** Schedules the alarm, or cancels the one scheduleAlarm set under this tag. */
    public void setAlarm(String tag, boolean on, long delay) {
        if (on) {
            AppUtils.scheduleAlarm(this, tag, delay);
            return;
        }
        AppUtils.cancelAlarm(this, tag);
    }

    public void showTimeDnd() {
        // -1 means a value was never saved. If either hour is missing, the text shows off.
        int start = PreferenceUtils.preferences.getInt("time dnd start", -1);
        int end = PreferenceUtils.preferences.getInt("time dnd end", -1);
        tvTimeDnd.setText(start < 0 || end < 0 ? getString(R.string.off)
                : getString(R.string.time_dnd, start, end));
    }

    public void showTimeRemind() {
        // The stored milliseconds are divided by the length of a day, truncating. 259,200,000 /
        // 86,400,000 = 3 selects the plural form for 3 days, and 0 shows off.
        long days = PreferenceUtils.getJunkFileAlarmTime() / AlarmManager.INTERVAL_DAY;
        tvTimeRemind.setText(days == 0 ? getString(R.string.off)
                : getResources().getQuantityString(R.plurals.junk_remind_days, (int) days, (int) days));
    }
}
