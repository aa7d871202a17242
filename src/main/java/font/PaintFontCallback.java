/*
 * Decorates a caller's font callback so that an asynchronously loaded typeface is also applied to
 * one TextPaint. TextAppearance.applyToPaintWithFallback creates it after painting with a fallback
 * typeface. On success the real font replaces that fallback on the paint before the caller is
 * told. On failure the fallback stays in place and only the reason is forwarded.
 */
package font;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback delegate;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, TextAppearanceFontCallback delegate) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fromMemoryCache) {
        this.textAppearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        delegate.onFontRetrieved(typeface, fromMemoryCache);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        delegate.onFontRetrievalFailed(reason);
    }
}
