package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.Dranovel.Cleaner.R;

/** Asked on leaving: rate, send feedback or exit. */
public class EmailFeedbackDialog extends Dialog {
    public final String email;
    public final String title;

    public EmailFeedbackDialog(Context context, String email, String title, int mode) {
        super(context);
        this.email = email;
        this.title = title;
        setContentView(R.layout.dialog_email_feedback);
    }
}
