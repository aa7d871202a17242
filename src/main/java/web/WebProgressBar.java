/*
 * Draws a bar lineHeight tall whose width is fraction times screenWidth, coloured by a horizontal
 * gradient. animateProgress moves fraction with a ValueAnimator that reports to updateCallback,
 * and setProgress starts the finishing animation, which is the only one that carries endListener.
 */
package web;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin load bar over a WebView: while a page loads it grows towards most of screenWidth, at
 * the end it fills it and hides. fraction is the share drawn.
 */
public final class WebProgressBar extends View {
    public int screenWidth;
    public int currentProgress;
    /**
     * Gates setProgress: until it is true, a progress of 100 is only recorded.
     */
    public boolean started;
    public float fraction;
    public ValueAnimator.AnimatorUpdateListener updateCallback;
    public Animator.AnimatorListener endListener;
    public Paint paint;
    public int color;
    public int lineHeight;
    public ValueAnimator animator;

    public WebProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Paints the bar from start at the left to end at the right. */
    public void setColors(int start, int end) {
        color = start;
        // The gradient spans 0 to screenWidth as it stands at this call, so a later change of
        // screenWidth does not rescale it.
        paint.setShader(new LinearGradient(0, 0, screenWidth, 0, start, end, Shader.TileMode.CLAMP));
    }

    /** Animates fraction towards 0.9 while a page loads, or to 1 when finish, after which the bar hides. */
    public void animateProgress(boolean finish) {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling first keeps a single animator on fraction, and starting from the current
        // fraction avoids a jump. From 0.4, finish goes to 1 in 300 ms; otherwise it goes to 0.9
        // over 8 s.
        animator = ValueAnimator.ofFloat(fraction, finish ? 1f : 0.9f);
        animator.setDuration(finish ? 300L : 8000L);
        animator.addUpdateListener(updateCallback);
        if (finish) {
            animator.addListener(endListener);
        }
        animator.start();
    }

    /** Told the page's load progress, 0 to 100: the bar finishes at 100. */
    public void setProgress(int progress) {
        currentProgress = progress;
        // Each call with 100 or more after started restarts the finish from wherever the bar is.
        if (progress >= 100 && started) {
            animateProgress(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At fraction 0.9 and a screenWidth of 1080 the bar is 972 px wide.
        canvas.drawRect(0, 0, fraction * screenWidth, lineHeight, paint);
    }
}
