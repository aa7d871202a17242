/*
 * A shared zero-argument function. It returns a new empty Rect on every call, so callers never
 * share one mutable set of bounds.
 */
package marquee;

import android.graphics.Rect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes the Rect that MarqueeView measures its text into.
 */
public final class RectInitializer extends Lambda implements Function0 {
    public static final RectInitializer INSTANCE = new RectInitializer();

    private RectInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Rect();
    }
}
