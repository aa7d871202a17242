/*
 * Resets a WebProgressBar when its animation ends, and kind selects that end action. Only kind 2
 * exists, and any other kind throws at the end of its animation.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import web.WebProgressBar;

/**
 * Kind 2: once a WebProgressBar has filled, it starts over from nothing and hides.
 */
public final class ProgressListener extends AnimatorListenerAdapter {
    public final int kind;
    public final WebProgressBar bar;

    public ProgressListener(int kind, WebProgressBar bar) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 2:
                // started, fraction and currentProgress are cleared together, so nothing from the
                // finished run is carried into the next one.
                bar.started = false;
                bar.fraction = 0f;
                bar.currentProgress = 0;
                bar.setVisibility(View.GONE);
                break;
            default:
                throw new IllegalStateException("No ProgressListener kind " + kind);
        }
    }
}
