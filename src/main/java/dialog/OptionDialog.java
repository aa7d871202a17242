/*
 * Lets a DialogX bottom menu reach listeners as DialogActions.
 */
package dialog;

import com.kongzue.dialogx.dialogs.BottomMenu;

/**
 * A DialogX bottom menu as the app's listeners are handed it.
 */
public final class OptionDialog extends DialogActions {
    public OptionDialog(BottomMenu menu) {
        super(menu);
    }
}
