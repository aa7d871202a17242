/*
 * Adapts DialogX's OnBindView to ListItem dialogs: onBind casts the dialog and passes it, with its
 * view, to the subclass's bindView.
 */
package app.adapter;

import android.view.View;

import app.list.ListItem;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * Binds the view of a custom dialog (DialogX OnBindView) that is one of the app's ListItem dialogs.
 */
public abstract class ItemBinder extends OnBindView<CustomDialog> {
    public ItemBinder(int layoutResId) {
        super(layoutResId);
    }

    public abstract void bindView(ListItem item, View view);

    @Override
    public final void onBind(CustomDialog dialog, View view) {
        // The dialog must also implement ListItem, as AgreementItem does; any other CustomDialog
        // throws ClassCastException here.
        bindView((ListItem) dialog, view);
    }
}
