/*
 * Gives the app's listeners a dialog they can only dismiss.
 */
package callback;

/**
 * A dialog as the app's dialog listeners are handed it (the role of DialogX's BaseDialog).
 */
public interface ListItem {
    void dismiss();
}
