/*
 * Reads a text appearance style into fixed values and turns it into a typeface and paint settings.
 * The constructor reads size, colours, style, font family, shadow and letter spacing once.
 * loadFont resolves the font synchronously, while loadFontAsync reports it through a callback, and
 * both fall back through resolveTypeface to the family name or a generic family. typeface and
 * fontLoaded are shared with FontRequestCallback, which fills them when an asynchronous load ends.
 * The applyToPaint methods put the result on a TextPaint, painting a fallback first while a font
 * is still loading.
 */
package font;

import resources.FontResources;

import styles.StyleableAttrs;

import logging.Logger;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

public final class TextAppearance {
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColor;
    /**
     * Set once a load attempt has finished, whether it succeeded or failed. From then on loadFont
     * returns typeface as it stands.
     */
    public boolean fontLoaded;
    public final String fontFamilyName;
    public final int fontFamilyType;
    public final int fontResId;
    public final int textStyle;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    /**
     * Null until resolveTypeface, loadFont or FontRequestCallback sets it; once resolveTypeface
     * has run it is non-null.
     */
    public Typeface typeface;
    public float textSize;

    public TextAppearance(Context context, int textAppearanceResId) {
        fontLoaded = false;
        TypedArray attributes = context.obtainStyledAttributes(textAppearanceResId, StyleableAttrs.TEXT_APPEARANCE_ATTRS);
        // Attributes are read by position in StyleableAttrs.TEXT_APPEARANCE_ATTRS, so the indices
        // must follow that array's order. Size defaults to 0 when the style sets none.
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = MaterialResources.getColorStateList(context, attributes, 3);
        MaterialResources.getColorStateList(context, attributes, 4);
        MaterialResources.getColorStateList(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        // A missing family type defaults to 1, which resolveTypeface maps to sans-serif.
        this.fontFamilyType = attributes.getInt(1, 1);
        // The font attribute at index 12 wins over the one at index 10.
        int fontIndex = 12;
        if (!attributes.hasValue(12)) {
            fontIndex = 10;
        }
        // Both forms are kept: the resource id drives resource loading and the string drives
        // Typeface.create. A plain family name that is not a resource gives fontResId 0.
        this.fontResId = attributes.getResourceId(fontIndex, 0);
        this.fontFamilyName = attributes.getString(fontIndex);
        attributes.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        // The first array is recycled before the second is obtained, so no value may be read from
        // it after this point.
        attributes.recycle();
        TypedArray letterSpacingAttributes = context.obtainStyledAttributes(textAppearanceResId, R.styleable.MaterialTextAppearance);
        // hasLetterSpacing separates "not set" from an explicit 0, so the paint's spacing changes
        // only when the style gives a value.
        this.hasLetterSpacing = letterSpacingAttributes.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = letterSpacingAttributes.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0f);
        letterSpacingAttributes.recycle();
    }

    public final boolean isFontCached(Context context) {
        // A zero fontResId or a restricted context skips the lookup and returns false.
        Typeface tf = (this.fontResId != 0 && !context.isRestricted()) ? FontResources.loadFont(context, this.fontResId, new TypedValue(), 0, null, false, true) : null;
        return tf != null;
    }

    public final void applyToPaintWithCallback(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        applyToPaintWithFallback(context, paint, callback);
        ColorStateList textColors = this.textColor;
        // Opaque black is used when no text color was set.
        paint.setColor(textColors != null ? textColors.getColorForState(paint.drawableState, textColors.getDefaultColor()) : Color.BLACK);
        ColorStateList shadowColors = this.shadowColor;
        // Without a shadow colour the shadow layer uses 0, which is fully transparent.
        int shadowColorValue = shadowColors != null ? shadowColors.getColorForState(paint.drawableState, shadowColors.getDefaultColor()) : 0;
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorValue);
    }

    public final void applyToPaintWithFallback(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        // A font that loads at once goes straight onto the paint, and the callback is never
        // invoked. Otherwise the fallback is painted now and the real font arrives later through
        // PaintFontCallback.
        if (isFontCached(context)) {
            applyTypefaceToPaint(context, paint, loadFont(context));
        } else {
            resolveTypeface();
            applyTypefaceToPaint(context, paint, this.typeface);
            loadFontAsync(context, new PaintFontCallback(this, context, paint, callback));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint paint, Typeface typeface) {
        // A non-null result from Logger.adjustTypeface replaces the typeface passed in. typeface
        // must be non-null, since its style is read below.
        Typeface configTypeface = Logger.adjustTypeface(context.getResources().getConfiguration(), typeface);
        if (configTypeface != null) {
            typeface = configTypeface;
        }
        paint.setTypeface(typeface);
        // Style bits requested but missing from the typeface are faked on the paint.
        int fakeStyle = ~typeface.getStyle() & this.textStyle;
        paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        paint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void resolveTypeface() {
        // Does nothing once a typeface exists, so a loaded font is never replaced by the fallback.
        if (this.typeface == null) {
            if (this.fontFamilyName != null) {
                this.typeface = Typeface.create(this.fontFamilyName, this.textStyle);
            }
            if (this.typeface == null) {
                // For example, fontFamilyType 2 with textStyle BOLD yields a bold serif face; any
                // unlisted type uses the default face.
                switch (this.fontFamilyType) {
                    case 1:
                        this.typeface = Typeface.SANS_SERIF;
                        break;
                    case 2:
                        this.typeface = Typeface.SERIF;
                        break;
                    case 3:
                        this.typeface = Typeface.MONOSPACE;
                        break;
                    default:
                        this.typeface = Typeface.DEFAULT;
                        break;
                }
                this.typeface = Typeface.create(this.typeface, this.textStyle);
            }
        }
    }

    public final Typeface loadFont(final Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                this.typeface = ResourcesCompat.getFont(context, this.fontResId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException e) {
            } catch (Resources.NotFoundException e) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        // Whatever happened above, including a null font or a caught exception, resolveTypeface
        // supplies a fallback, and fontLoaded prevents later retries.
        resolveTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Reports through callback. It fires immediately when the font is already loaded or there is
     * no font id, and otherwise through FontRequestCallback. Exceptions while starting the load
     * are reported as failures FAIL_REASON_FONT_NOT_FOUND or FAIL_REASON_FONT_LOAD_ERROR.
     */
    public final void loadFontAsync(final Context context, final TextAppearanceFontCallback callback) {
        if (isFontCached(context)) {
            // A font found at once is loaded synchronously, which sets fontLoaded, so success is
            // reported immediately with fromMemoryCache true. Otherwise a fallback is resolved
            // first so that typeface is usable while the load runs.
            loadFont(context);
        } else {
            resolveTypeface();
        }
        // With no font resource there is nothing to load, so the current typeface is reported as
        // loaded.
        if (this.fontResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            FontRequestCallback callbackWrapper = new FontRequestCallback(this, callback);
            if (context.isRestricted()) {
                // A restricted context is never used for loading. The security failure is posted
                // through the wrapper, so it also sets fontLoaded.
                callbackWrapper.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                // The result arrives later through callbackWrapper, which stores it here and then
                // notifies callback.
                FontResources.loadFont(context, this.fontResId, new TypedValue(), 0, callbackWrapper, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // fontLoaded is set on both failure paths so that later calls keep the fallback
            // instead of retrying.
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }
}
