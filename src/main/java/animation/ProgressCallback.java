/*
 * Copies each animation frame's value into a WebProgressBar and asks it to redraw; only kind 2 is
 * handled.
 */
package animation;

import android.animation.ValueAnimator;

import web.WebProgressBar;

/**
 * Kind 2: moves a WebProgressBar with its animation.
 */
public final class ProgressCallback implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final WebProgressBar bar;

    public ProgressCallback(int kind, WebProgressBar bar) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 2:
                // The cast needs an animator that yields Float values, as ValueAnimator.ofFloat
                // does; an int animator would throw ClassCastException.
                bar.fraction = (Float) animation.getAnimatedValue();
                // invalidate schedules a redraw, so the new fraction shows on the next frame.
                bar.invalidate();
                break;
            default:
                throw new IllegalStateException("No ProgressCallback kind " + kind);
        }
    }
}
