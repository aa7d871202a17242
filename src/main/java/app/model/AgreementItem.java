package app.model;

import app.list.ListItem;
import com.kongzue.dialogx.dialogs.CustomDialog;

/**
 * The user-agreement dialog: a DialogX custom dialog whose view AgreementItemBinder binds.
 */
public final class AgreementItem extends CustomDialog implements ListItem {
}
