/*
 * Dismisses the held agreement dialog, then finishes the activity.
 */
package app.agreement;

import android.view.View;

import app.model.AgreementItem;
import com.lorvenor.activity.MainActivity;

/**
 * The agreement's disagree button: closes the dialog and leaves the app; the agreement shows again
 * on the next start.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AgreementItem dialog;
    public final MainActivity activity;

    public ActionClickListener(int kind, AgreementItem dialog, MainActivity activity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish; finish only asks for the activity to end, so
        // onClick returns before the activity is destroyed.
        dialog.dismiss();
        activity.finish();
    }
}
