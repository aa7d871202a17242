package font;

import resources.FontResultCallback;

import support.TypefaceCallback;

import android.graphics.Typeface;

/**
 * Stores the loaded font on the TextAppearance before forwarding, so the callback receives the
 * styled typeface.
 */
public final class FontRequestCallback extends FontResultCallback {
    public final TypefaceCallback callback;
    public final TextAppearance textAppearance;

    public FontRequestCallback(TextAppearance textAppearance, TypefaceCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public void onFontRequestSucceeded(Typeface it) {
        this.textAppearance.typeface = Typeface.create(it, this.textAppearance.textStyle);
        this.textAppearance.fontLoaded = true;
        callback.onFontRetrieved(this.textAppearance.typeface, false);
    }

    @Override
    public void onFontRequestFailed(int reason) {
        // A failure still sets fontLoaded, so loadFont stops retrying and returns whatever
        // typeface is already set.
        this.textAppearance.fontLoaded = true;
        callback.onFontRetrievalFailed(reason);
    }
}
