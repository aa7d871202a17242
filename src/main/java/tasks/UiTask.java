/*
 * A Runnable that carries its fragment and text, so the marquee update can be handed to the main
 * thread. It must run there because it touches a view.
 */
package tasks;

import com.lorvenor.fragment.OnLineCheckFragment;

/**
 * Kind 7: shows the title of the page a line check reached in the line-check screen's marquee.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final OnLineCheckFragment fragment;
    public final String text;

    public UiTask(int kind, OnLineCheckFragment fragment, String text) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                fragment.getBinding().viewNotice.setText(text);
                break;
            default:
                // Any other kind throws when the task runs, not when it is built.
                throw new IllegalStateException("No UiTask kind " + kind);
        }
    }
}
