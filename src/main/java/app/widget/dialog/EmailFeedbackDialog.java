/*
 * Dialog built entirely in the constructor: it inflates its layout and wires three buttons that
 * act on the owner activity.
 */
package app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;

import com.Dranovel.Cleaner.R;

import support.utils.AppUtils;

/** Asked on leaving: rate, send feedback or exit. */
public class EmailFeedbackDialog extends Dialog {
    public final String email;
    public final String title;

    /** context is the activity that is left; its buttons start from it and exit finishes it. */
    public EmailFeedbackDialog(Context context, String email, String title, int mode) {
        super(context);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        setOwnerActivity((Activity) context);
        this.email = email;
        this.title = title;
        setContentView(R.layout.dialog_email_feedback);
        findViewById(R.id.btn_rate).setOnClickListener(v -> {
            AppUtils.openStorePage(getOwnerActivity());
            // Both rate and feedback go through setRated, which stores the flag and dismisses.
            setRated();
        });
        findViewById(R.id.btn_feedback).setOnClickListener(v -> {
            AppUtils.sendFeedbackEmail(getOwnerActivity(), email, title);
            setRated();
        });
        findViewById(R.id.btn_exit).setOnClickListener(v -> {
            // Dismissing before finishing closes the dialog window while its activity still
            // exists.
            dismiss();
            getOwnerActivity().finish();
        });
    }

    /** Once set, back on Home leaves without this dialog. */
    public void setRated() {
        // Stores Show_rate as true in the default SharedPreferences; apply writes to disk in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("Show_rate", true).apply();
        dismiss();
    }
}
