/*
 * Stores true under isAgreeUserAgreement through AuthCodeProvider, then dismisses the dialog.
 */
package app.agreement;

import android.view.View;

import app.model.AgreementItem;

import network.AuthCodeProvider;

/**
 * The agreement's agree button: remembers the answer (MainActivity then shows the agreement no
 * more) and closes the dialog.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final AgreementItem dialog;

    public ItemClickListener(int kind, AgreementItem dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The value comes first and the key second; the key must match the one read at start, or
        // the agreement shows again.
        AuthCodeProvider.save(true, "isAgreeUserAgreement");
        dialog.dismiss();
    }
}
