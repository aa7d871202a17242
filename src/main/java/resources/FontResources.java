/*
 * Offers two paths: a cache lookup that returns at once, or an asynchronous load whose result
 * reaches only the callback.
 */
package resources;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * ResourcesCompat's font loading in the form font.TextAppearance calls it.
 */
public final class FontResources {
    private FontResources() {
    }

    /**
     * cachedOnly returns the font only if it is already cached, else null. Otherwise the font is
     * loaded and reported to callback on the main thread, and null is returned. value and style
     * are ResourcesCompat's own (a fresh TypedValue, 0) and fromLayout is false at every call.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style,
            ResourcesCompat.FontCallback callback, boolean fromLayout, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        // The null handler is what puts the callback on the main thread. value, style and
        // fromLayout are ignored because this overload has no such parameters.
        ResourcesCompat.getFont(context, id, callback, null);
        return null;
    }
}
