/*
 * Implements both interfaces on one class, and neither method reads kind. An instance of any kind
 * therefore acts as both an insets listener and a button listener.
 */
package view;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * Small callbacks of the screens, by kind: 2 pads a screen's root by the system bars' insets, 3 is
 * the cancel button of the reset dialog, which only closes it.
 */
public final class ViewCallbackLambda implements OnApplyWindowInsetsListener, OnDialogButtonClickListener<MessageDialog> {
    public final int kind;

    public ViewCallbackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the system bars' insets count. Display cutout and keyboard insets are not added.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // setPadding replaces any padding the root had from its layout.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returning the insets unconsumed lets child views still receive them.
        return insets;
    }

    /**
     * Returning false makes the dialog close, which is all the reset dialog's cancel button does.
     */
    @Override
    public boolean onClick(MessageDialog dialog, View view) {
        // false lets the dialog close.
        return false;
    }
}
