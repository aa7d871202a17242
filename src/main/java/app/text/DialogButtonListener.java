package app.text;

import android.view.View;

import functions.Function0;

import runtime.LambdaBase;

import checks.ViewChecks;

/**
 * kind 0 is the cancel button and runs negativeAction. Any other kind is confirm and runs
 * positiveAction.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialogFragment owner;

    public DialogButtonListener(ConfirmDialogFragment confirmDialogFragment, int i) {
        this.kind = i;
        this.owner = confirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment confirmDialogFragment = this.owner;
        switch (this.kind) {
            case 0:
                ViewChecks.checkNotNullParameter(confirmDialogFragment, "this$0");
                // The action runs before the dialog closes. A null action still dismisses.
                LambdaBase lambdaBase = confirmDialogFragment.negativeAction;
                if (lambdaBase != null) {
                    ((Function0) lambdaBase).invoke();
                }
                confirmDialogFragment.dismissDialog(false, false);
                break;
            default:
                ViewChecks.checkNotNullParameter(confirmDialogFragment, "this$0");
                LambdaBase lambdaBase2 = confirmDialogFragment.positiveAction;
                if (lambdaBase2 != null) {
                    ((Function0) lambdaBase2).invoke();
                }
                confirmDialogFragment.dismissDialog(false, false);
                break;
        }
    }
}
