/*
 * Shows DialogX's waiting dialog with a message and keeps the shown instance for its view and its
 * back-press listener.
 */
package dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;

/**
 * The DialogX waiting dialog (one at a time) with its message. dismissListener, told of a back
 * press, reaches the dialog through DialogRunnable.
 */
public final class LoadingDialog {
    public final WaitDialog dialog;
    public OnBackPressedListener<WaitDialog> dismissListener;

    private LoadingDialog(WaitDialog dialog) {
        this.dialog = dialog;
    }

    public static LoadingDialog show(String message) {
        return new LoadingDialog(WaitDialog.show(message));
    }

    public static void dismiss() {
        // This is static, so it closes DialogX's waiting dialog as a whole, not the dialog of one
        // instance.
        WaitDialog.dismiss();
    }

    public Object getDialogImpl() {
        return dialog.getDialogImpl();
    }

    public View getDialogView() {
        return dialog.getDialogView();
    }
}
