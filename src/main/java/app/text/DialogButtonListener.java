/*
 * Click listener for the two buttons of ConfirmDialogFragment. Kind 0 runs the fragment's
 * negativeAction, and any other kind runs positiveAction; either way the dialog is then dismissed.
 */
package app.text;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialogFragment owner;

    public DialogButtonListener(ConfirmDialogFragment confirmDialogFragment, int kind) {
        this.kind = kind;
        this.owner = confirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment confirmDialogFragment = this.owner;
        // The action runs before dismiss, while the dialog is still showing. A null action just
        // closes the dialog, and a stored Lambda that is not a Function0 makes the cast throw.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
                Lambda negativeAction = confirmDialogFragment.negativeAction;
                if (negativeAction != null) {
                    ((Function0) negativeAction).invoke();
                }
                confirmDialogFragment.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
                Lambda positiveAction = confirmDialogFragment.positiveAction;
                if (positiveAction != null) {
                    ((Function0) positiveAction).invoke();
                }
                confirmDialogFragment.dismiss();
                break;
        }
    }
}
