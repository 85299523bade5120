/*
 * Common base for the app's screens. It keeps each instance in LockApplication.activities from
 * onCreate to onDestroy, pads the status bar area and wires the toolbar back button when a layout
 * is set, and turns a FeatureType into the screen to open. Several features pass through
 * permission gates that share one pattern: the action goes into pendingActions and runs at once if
 * access is present, and otherwise a DialogAskPermission leads to a system settings page or
 * runtime prompt tagged with request codes 111 to 115. The result callbacks check access again and
 * run the queued actions.
 */
package app.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.dialog.DialogAskPermission;
import com.Dranovel.Cleaner.lock.LockApplication;
import com.Dranovel.Cleaner.lock.activities.main.SplashActivity;
import com.Dranovel.Cleaner.screen.antivirus.AntivirusActivity;
import com.Dranovel.Cleaner.screen.appManager.AppManagerActivity;
import com.Dranovel.Cleaner.screen.cleanNotification.NotificationCleanActivity;
import com.Dranovel.Cleaner.screen.cleanNotification.NotificationCleanGuildActivity;
import com.Dranovel.Cleaner.screen.cleanNotification.NotificationCleanSettingActivity;
import com.Dranovel.Cleaner.screen.gameboost.GameBoostActivity;
import com.Dranovel.Cleaner.screen.guildPermission.GuildPermissionActivity;
import com.Dranovel.Cleaner.screen.phoneboost.PhoneBoostActivity;
import com.Dranovel.Cleaner.screen.result.ResultAcitvity;
import com.Dranovel.Cleaner.screen.smartCharger.SmartChargerActivity;
import com.Dranovel.Cleaner.service.NotificationListener;
import com.testapp.duplicatefileremover.MainActivity;

import support.utils.AppUtils;

import cleaner.app.common.utils.PreferenceUtils;
import app.cleaner.core.feature.model.FeatureType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BaseActivity extends AppCompatActivity {

    /**
     * Actions waiting on a permission. Each require* method replaces the whole list with its one
     * action, so only the latest request is kept; onActivityResult runs the list when the
     * permission checked again holds, and onRequestPermissionsResult runs it and then empties it.
     */
    public List<Callable<Void>> pendingActions = new ArrayList<>();
    /**
     * Both views are looked up in setContentView(int) and stay null when the layout lacks
     * layout_padding or im_back_toolbar.
     */
    public View paddingView;
    public ImageView backButton;

    /**
     * Adds, rather than replaces, the fragment into R.id.layout_fragment on the back stack, so
     * Back pops it with the reverse slide animations; a null fragment leaves the transaction
     * uncommitted.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left,
                R.anim.pull_in_left, R.anim.push_out_right);

        if (fragment != null) {
            if (fragmentTransaction.isAddToBackStackAllowed()) {
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.add(R.id.layout_fragment, fragment, tag);
                fragmentTransaction.commit();
            } else {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so a BaseActivity is in this shared list from its
        // onCreate to its onDestroy.
        LockApplication.activities.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LockApplication.activities.remove(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this int overload is overridden; layouts set through the View overloads skip the
        // padding and back-button wiring below.
        getDelegate().setContentView(layoutResID);

        backButton = findViewById(R.id.im_back_toolbar);
        paddingView = findViewById(R.id.layout_padding);
        if (paddingView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // For example, a 72 px status bar gives paddingView a top padding of 72 and sets
                // its other three sides to 0; a height of 0 leaves the view as laid out.
                if (AppUtils.getStatusBarHeight(this) > 0) {
                    paddingView.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);
                }
            }
            // Transparency is applied whenever the padding view exists, even below Lollipop, where
            // no padding is added.
            AppUtils.setTransparentStatusBar(this);
        }

        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
    }

    /**
     * Routes a chosen feature to its screen. Some cases go through one or more permission gates
     * first; a gate runs the lambda at once if access is already there, otherwise it queues it and
     * shows a dialog.
     */
    public void handleFeature(FeatureType feature) {
        switch (feature) {
            case JUNK_FILES:
                // Two gates in a chain: once usage access is present, the lambda calls
                // requireStoragePermission, which replaces pendingActions with the JunkFileTask so
                // that the task runs after the storage grant.
                requireUsageAccess(() -> {
                    requireStoragePermission(new JunkFileTask(this));
                    return null;
                });
                break;

            case PHONE_BOOST:
            case CPU_COOLER:
            case POWER_SAVING: {
                requireUsageAccess(() -> {
                    // PreferenceUtils decides whether the boost screen is needed; if not, the
                    // result screen for the same feature opens straight away.
                    if (PreferenceUtils.isActionNeeded(feature)) {
                        PhoneBoostActivity.start(this, feature);
                    } else {
                        openResultScreen(feature);
                    }
                    return null;
                });
                break;
            }
            case ANTIVIRUS:
                requireStoragePermission(() -> {
                    startActivity(new Intent(this, AntivirusActivity.class));
                    return null;
                });
                break;

            case APP_LOCK: {
                // Any exception from the gate or from starting SplashActivity is swallowed, and
                // the user stays on this screen.
                try {
                    requireUsageAccess(
                            () -> {
                                startActivity(new Intent(this, SplashActivity.class));
                                return null;
                            }
                    );
                } catch (Exception ignore) {

                }
                break;
            }
            case SMART_CHARGE: {
                // Below Marshmallow, write access counts as granted, and SmartChargerActivity
                // opens directly at the end of this case.
                boolean hasPermission = true;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hasPermission = Settings.System.canWrite(this);
                }

                if (!hasPermission) {
                    try {
                        // Usage access is checked first; inside that gate the SmartChargerTask is
                        // queued and the write-settings dialog is shown, whose confirm uses
                        // request code 115, so onActivityResult can run the task once canWrite
                        // becomes true.
                        requireUsageAccess(() -> {
                            SmartChargerTask task = new SmartChargerTask(this);
                            pendingActions.clear();
                            pendingActions.add(task);
                            // canWrite is read again because this lambda may run later, from
                            // onActivityResult for code 112, by which time the setting may have
                            // changed.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    && !Settings.System.canWrite(this)) {
                                DialogAskPermission.newInstance(
                                        Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                        new WriteSettingsPermissionCallback(this)
                                ).show(getSupportFragmentManager(), DialogAskPermission.class.getName());
                            } else {
                                task.call();
                            }
                            return null;
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                startActivity(new Intent(this, SmartChargerActivity.class));
                break;
            }

            case DEEP_CLEAN:
                startActivity(new Intent(this, MainActivity.class));
                break;

            case APP_UNINSTALL:
                startActivity(new Intent(this, AppManagerActivity.class));
                break;

            case GAME_BOOSTER_MAIN:
            case GAME_BOOSTER:
                startActivity(new Intent(this, GameBoostActivity.class));
                break;

            case NOTIFICATION_MANAGER:
                // The guide screen takes precedence, and the access check and the notification
                // screens are skipped while PreferenceUtils says the guide should show.
                if (PreferenceUtils.shouldShowGuide(feature)) {
                    startActivity(new Intent(this, NotificationCleanGuildActivity.class));
                    break;
                }

                try {
                    requireNotificationAccess(() -> {
                        Intent intent;

                        // With no listener instance, or one holding no cached notifications, the
                        // settings screen opens; otherwise the cleaning list does.
                        NotificationListener listener = NotificationListener.instance;
                        if (listener == null) {
                            intent = new Intent(this, NotificationCleanSettingActivity.class);
                        } else {
                            if (listener.cachedNotifications.isEmpty()) {
                                intent = new Intent(this, NotificationCleanSettingActivity.class);
                            } else {
                                intent = new Intent(this, NotificationCleanActivity.class);
                            }
                        }
                        startActivity(intent);

                        return null;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Gates an action on notification listener access, which counts as granted below Lollipop MR1.
     * When access is missing, the dialog's confirm opens the listener settings for request code
     * 114, with the guide screen on top.
     */
    public void requireNotificationAccess(Callable<Void> actionRunnable) {
        pendingActions.clear();
        pendingActions.add(actionRunnable);

        boolean hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 ||
                AppUtils.hasNotificationAccess(this);
        if (!hasPermission) {
            DialogAskPermission dialog =
                    DialogAskPermission.newInstance(
                            Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                            () -> {
                                startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 114);
                                GuildPermissionActivity.start(
                                        this, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
                                );
                            }
                    );
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());

        } else {
            try {
                actionRunnable.call();
            } catch (Exception e) {
                // When access is already present, the action runs synchronously and any exception
                // reaches the caller unchanged.
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * A null feature opens the result screen with no extra; otherwise the feature's type goes
     * under the key "data open result screen".
     */
    public void openResultScreen(FeatureType feature) {
        Intent intent = new Intent(this, ResultAcitvity.class);
        if (feature != null) {
            intent.putExtra("data open result screen", feature.type);
        }
        startActivity(intent);
    }

    /**
     * Gates an action on both the read and the write external storage runtime permissions, which
     * count as granted below Marshmallow. The dialog's confirm asks for both at once with request
     * code 111, which is answered in onRequestPermissionsResult.
     */
    public void requireStoragePermission(Callable<Void> actionRunnable) {
        pendingActions.clear();
        pendingActions.add(actionRunnable);

        boolean hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);

        if (!hasPermission) {
            // show guide dialog
            DialogAskPermission d =
                    DialogAskPermission.newInstance(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            new DialogAskPermission.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    ActivityCompat.requestPermissions(
                                            BaseActivity.this,
                                            new String[] {
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            },
                                            111);
                                }
                            });

            d.show(getSupportFragmentManager(),
                    DialogAskPermission.class.getName());

        } else {
            try {
                actionRunnable.call();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Usage access gate with request code 112; on Lollipop and above AppUtils.hasUsageAccess
     * decides, and below it access counts as granted.
     */
    public void requireUsageAccess(Callable<Void> actionRunnable) {
        pendingActions.clear();
        pendingActions.add(actionRunnable);

        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            hasPermission = AppUtils.hasUsageAccess(this);
        }

        if (!hasPermission) {
            DialogAskPermission dialog =
                    DialogAskPermission.newInstance(
                            Settings.ACTION_USAGE_ACCESS_SETTINGS,
                            () -> {
                                startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 112);
                                GuildPermissionActivity.start(
                                        this, Settings.ACTION_USAGE_ACCESS_SETTINGS);
                            });
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());

        } else {
            try {
                actionRunnable.call();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Overlay gate with request code 113, opening the overlay settings page for this package;
     * before Marshmallow, overlays count as allowed.
     */
    public void requireOverlayPermission(Callable<Void> actionRunnable) {
        pendingActions.clear();
        pendingActions.add(actionRunnable);

        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = Settings.canDrawOverlays(this);
        }

        if (!hasPermission) {
            DialogAskPermission dialog =
                    DialogAskPermission.newInstance(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            () -> {
                                startActivityForResult(
                                        new Intent(
                                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse("package:" + getPackageName())), 113);

                                GuildPermissionActivity.start(
                                        this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            });
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());

        } else {
            try {
                actionRunnable.call();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /*
         * Check if user granted all permission required.
         * If true, just run all pending actions.
         */
        switch (requestCode) {
            case 112: {
                if (AppUtils.hasUsageAccess(this)) {
                    runPendingActions();
                }
                break;
            }

            case 113: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        Settings.canDrawOverlays(this)) {
                    runPendingActions();
                }
                break;
            }

            case 114: {
                if (AppUtils.hasNotificationAccess(this)) {
                    runPendingActions();
                }
                break;
            }

            // Code 115 comes from WriteSettingsPermissionCallback; this case has no break and
            // falls into default, which only breaks.
            case 115: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && Settings.System.canWrite(this)) {
                    runPendingActions();
                }
            }

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        /*
         * Check if user granted required storage permission.
         * If true, just run all pending actions.
         */
        switch (requestCode) {
            // Code 118 is handled exactly like 111. Only the first result is checked, which for
            // the request made by requireStoragePermission is READ_EXTERNAL_STORAGE.
            case 118:
            case 111: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // An exception from one action is printed and the loop goes on; the list is
                    // emptied after all of them have run.
                    for (Callable<Void> action : pendingActions) {
                        try {
                            action.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    pendingActions.clear();
                }
            }
            break;
        }
    }

    /**
     * Runs every queued action in order, printing and skipping failures; unlike
     * onRequestPermissionsResult, it leaves the list intact.
     */
    public void runPendingActions() {
        for (Callable<Void> action : pendingActions) {
            try {
                action.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void finishActivity() {
        // Calls AppCompatActivity's finish through super, so any finish() override in a subclass
        // is bypassed.
        super.finish();
    }

    // Rethrows the callable's exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(e), so the
        // compiler treats the catch branch as ending; the unchecked cast lets checked exceptions
        // escape without a throws clause.
        throw (T) throwable;
    }
}
