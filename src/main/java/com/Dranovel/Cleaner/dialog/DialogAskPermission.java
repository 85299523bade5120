/*
 * DialogFragment created through newInstance, which stores the permission key and listener;
 * onCreateDialog builds an AlertDialog whose message messageFor picks from that key, and the
 * buttons decide whether onConfirm runs.
 */
package com.Dranovel.Cleaner.dialog;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.Dranovel.Cleaner.R;

/**
 * Explains why a permission is needed. Confirm calls the listener's onConfirm and closes; cancel
 * closes.
 */
public class DialogAskPermission extends DialogFragment {
    public String permission;
    public OnConfirmListener listener;

    /**
     * Static factory; the fragment's fields are assigned directly after the no-argument
     * constructor.
     */
    public static DialogAskPermission newInstance(String permission, OnConfirmListener listener) {
        DialogAskPermission dialog = new DialogAskPermission();
        dialog.permission = permission;
        dialog.listener = listener;
        return dialog;
    }

    /** The message for each kind of permission the app asks for. */
    public static int messageFor(String permission) {
        // The key is either a Settings action string or a manifest permission;
        // constant.equals(permission) also handles null, which falls through to permission_other.
        if (Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(permission)) {
            return R.string.permission_usage_access;
        } else if (Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(permission)) {
            return R.string.permission_notification_access;
        } else if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(permission)) {
            return R.string.permission_overlay;
        } else if (Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(permission)) {
            return R.string.permission_write_settings;
        } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return R.string.permission_storage;
        }
        // Any other key, including other manifest permissions, gets the generic message.
        return R.string.permission_other;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.permission_title)
                .setMessage(messageFor(permission))
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (listener != null) {
                        // onConfirm runs first, while the dialog is still showing; a null listener
                        // makes confirm behave like cancel.
                        listener.onConfirm();
                    }
                    dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismiss())
                .create();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
