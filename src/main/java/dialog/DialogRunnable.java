/*
 * Runs a deferred step for a LoadingDialog; kind 1 gives its shown waiting dialog the back-press
 * listener.
 */
package dialog;

/**
 * Kind 1: hands a LoadingDialog's dismissListener on to its shown DialogX dialog.
 */
public final class DialogRunnable implements Runnable {
    public final LoadingDialog dialog;
    public final int kind;

    public DialogRunnable(LoadingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The listener is read when this runs, so dismissListener must be set before then;
                // any other kind throws.
                dialog.dialog.setOnBackPressedListener(dialog.dismissListener);
                break;
            default:
                throw new IllegalStateException("No DialogRunnable kind " + kind);
        }
    }
}
