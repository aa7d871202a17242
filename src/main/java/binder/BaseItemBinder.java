/*
 * Adapts DialogX's bind callback for a bottom dialog's custom view: each bind wraps the dialog in
 * DialogActions, so subclasses see only a ListItem they can dismiss.
 */
package binder;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import callback.ListItem;
import dialog.DialogActions;

/**
 * The custom view of a DialogX bottom dialog, inflated from layoutResId: bindView fills it.
 */
public abstract class BaseItemBinder extends OnBindView<BottomDialog> {
    public BaseItemBinder(int layoutResId) {
        super(layoutResId);
    }

    public abstract void bindView(ListItem dialog, View v);

    @Override
    public void onBind(BottomDialog dialog, View v) {
        bindView(new DialogActions(dialog), v);
    }
}
