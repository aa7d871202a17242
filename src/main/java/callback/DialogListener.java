/*
 * Receives the message dialog whose OK button was clicked.
 */
package callback;

/**
 * Told that a message dialog's OK button was clicked, with that dialog (the role of DialogX's
 * OnDialogButtonClickListener).
 */
public interface DialogListener {
    void onNavigate(ListItem dialog);
}
