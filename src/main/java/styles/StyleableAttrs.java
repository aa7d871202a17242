/*
 * Indices read from the obtained TypedArray are positions in this array. So index 2 is textStyle,
 * 10 is the platform's fontFamily and 12 is Material's fontFamily. Reordering the entries changes
 * what every index reads.
 */
package styles;

import com.google.android.material.R;

/**
 * The attribute set of font.TextAppearance, in the order its indices read them: Material's
 * TextAppearance styleable. This resource table numbers Material's own attributes in another order
 * than Material's build, so it is listed here rather than taken from R.
 */
public final class StyleableAttrs {
    /**
     * Every read shares this array, so writing an entry would change the attribute that later
     * reads find at that index.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};

    private StyleableAttrs() {
    }
}
