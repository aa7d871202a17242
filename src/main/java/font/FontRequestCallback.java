/*
 * Bridges a ResourcesCompat font load back to TextAppearance. It stores the result on the
 * TextAppearance and sets fontLoaded, so later loadFont calls return that typeface without
 * retrying, and then forwards the outcome to the wrapped callback.
 */
package font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontRequestCallback extends ResourcesCompat.FontCallback {
    public final TextAppearanceFontCallback callback;
    public final TextAppearance textAppearance;

    public FontRequestCallback(TextAppearance textAppearance, TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        // The loaded font is restyled with textStyle; for example, a regular font with textStyle
        // BOLD becomes its bold variant. fromMemoryCache is reported as false because the result
        // arrived through this callback.
        this.textAppearance.typeface = Typeface.create(typeface, this.textAppearance.textStyle);
        this.textAppearance.fontLoaded = true;
        callback.onFontRetrieved(this.textAppearance.typeface, false);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // A failure also sets fontLoaded, so typeface keeps whatever fallback it already holds and
        // is not loaded again.
        this.textAppearance.fontLoaded = true;
        callback.onFontRetrievalFailed(reason);
    }
}
