/*
 * Wraps a DialogX bottom dialog so listeners can only dismiss it; dismiss passes straight to the
 * dialog.
 */
package dialog;

import com.kongzue.dialogx.dialogs.BottomDialog;

import callback.ListItem;

/**
 * A DialogX bottom dialog as the app's listeners are handed it.
 */
public class DialogActions implements ListItem {
    public final BottomDialog dialog;

    public DialogActions(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
