package dialog;

import com.kongzue.dialogx.dialogs.PopTip;

/**
 * A passing notice through DialogX (PopTip).
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(String text) {
        PopTip.show(text);
    }
}
