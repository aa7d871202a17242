package marquee;

import android.graphics.Rect;

import functions.Function0;
import runtime.LambdaBase;

/**
 * Makes the Rect that MarqueeView measures its text into.
 */
public final class RectInitializer extends LambdaBase implements Function0 {
    public static final RectInitializer INSTANCE = new RectInitializer();

    private RectInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Rect();
    }
}
