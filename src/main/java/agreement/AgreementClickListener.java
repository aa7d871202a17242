/*
 * Runs an action picked by kind; only kind 4, which dismisses the held dialog, is handled.
 */
package agreement;

import android.view.View;

import dialog.DialogActions;

/**
 * Kind 4: the close button of a bottom dialog.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogActions dialog;

    public AgreementClickListener(int kind, DialogActions dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                dialog.dismiss();
                break;
            default:
                // A wrong kind fails only when the button is clicked, not when the listener is
                // built.
                throw new IllegalStateException("No AgreementClickListener kind " + kind);
        }
    }
}
