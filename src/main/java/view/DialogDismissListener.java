/*
 * Both methods ignore their arguments and return a constant. kind is stored but never read here,
 * so every kind behaves the same. The two return values differ because DialogX gives a click
 * result and a back-press result opposite meanings.
 */
package view;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * Lets a dialog close: as the cancel button of a message dialog (kinds 7 and 9) or the back press of
 * a waiting dialog (kinds 6, 8 and 10).
 */
public final class DialogDismissListener implements OnDialogButtonClickListener<MessageDialog>, OnBackPressedListener<WaitDialog> {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    /** false: DialogX closes the dialog. */
    @Override
    public boolean onClick(MessageDialog dialog, View button) {
        return false;
    }

    /** true: DialogX closes the dialog. */
    @Override
    public boolean onBackPressed(WaitDialog dialog) {
        return true;
    }
}
