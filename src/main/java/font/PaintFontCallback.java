package font;

import support.TypefaceCallback;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Applies a retrieved typeface to the paint first, then forwards both outcomes to the delegate
 * unchanged.
 */
public final class PaintFontCallback extends TypefaceCallback {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final TypefaceCallback delegate;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, TypefaceCallback delegate) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrieved(Typeface it, boolean fromMemoryCache) {
        this.textAppearance.applyTypefaceToPaint(this.context, this.paint, it);
        delegate.onFontRetrieved(it, fromMemoryCache);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // Nothing is applied on failure, so the paint keeps whatever typeface it already had.
        delegate.onFontRetrievalFailed(reason);
    }
}
