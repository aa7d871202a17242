package dialog;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * Short notices through DialogX.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    /** A tip dialog of text whose icon is WaitDialog.TYPE number type - 1 (2 success, 4 error). */
    public static void show(int type, String text) {
        TipDialog.show(text, WaitDialog.TYPE.values()[type - 1]);
    }
}
