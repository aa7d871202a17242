/*
 * Wraps a DialogX message dialog and routes its OK and cancel clicks to listeners read at click
 * time, so they may be set after the dialog shows. showConfirm and showMessage show the dialog at
 * once. create leaves showing to show(config), which applies the message style first.
 */
package dialog;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import callback.DialogListener;
import callback.ListItem;
import config.DialogConfig;

/**
 * A DialogX message dialog: a title, a message and the buttons given. okListener and
 * cancelListener are read when their button is clicked.
 */
public final class MaterialDialogBuilder implements ListItem {
    public final MessageDialog dialog;
    public DialogListener okListener;
    public OnDialogButtonClickListener<MessageDialog> cancelListener;

    private MaterialDialogBuilder(MessageDialog dialog) {
        this.dialog = dialog;
        // An OK listener closes the dialog itself, so DialogX is told not to close it again.
        dialog.setOkButtonClickListener((shown, button) -> {
            // With no OK listener, false is returned and DialogX closes the dialog as usual.
            if (okListener == null) {
                return false;
            }
            okListener.onNavigate(this);
            return true;
        });
        // Without a cancel listener the dialog closes; otherwise that listener's return value
        // decides.
        dialog.setCancelButtonClickListener((shown, button) -> cancelListener != null && cancelListener.onClick(shown, button));
    }

    /** Shows title and message with an OK button of okText. */
    public static MaterialDialogBuilder showConfirm(String title, String message, String okText) {
        return new MaterialDialogBuilder(MessageDialog.show(title, message, okText));
    }

    /** Shows title and message. */
    public static MaterialDialogBuilder showMessage(String title, String message) {
        return new MaterialDialogBuilder(MessageDialog.show(title, message));
    }

    /** A dialog of title and message that show(config) shows. */
    public static MaterialDialogBuilder create(String title, String message) {
        return new MaterialDialogBuilder(new MessageDialog(title, message));
    }

    public void show(DialogConfig config) {
        setMessageConfig(config);
        dialog.show();
    }

    public void setMessageConfig(DialogConfig config) {
        // show calls this before the dialog appears, so a created dialog opens already styled.
        dialog.setMessageTextInfo(config.textInfo());
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
