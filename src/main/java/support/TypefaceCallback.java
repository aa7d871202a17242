package support;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Told when a text appearance's font is retrieved (onFontRetrieved) or has failed
 * (onFontRetrievalFailed): Material's TextAppearanceFontCallback.
 */
public abstract class TypefaceCallback extends TextAppearanceFontCallback {
}
