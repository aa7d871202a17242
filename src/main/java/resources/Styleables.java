package resources;

import com.lorvenor.R;

/**
 * The app's own styleables (res/values/attrs_*.xml).
 */
public final class Styleables {
    /** speed (integer), text, textColor, textSize. */
    public static final int[] MARQUEE_VIEW = R.styleable.MarqueeView;

    private Styleables() {
    }
}
