package resources;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * ResourcesCompat's font callback under the names the font code uses: a retrieved font reaches
 * onFontRequestSucceeded, a failure onFontRequestFailed.
 */
public abstract class FontResultCallback extends ResourcesCompat.FontCallback {
    public abstract void onFontRequestSucceeded(Typeface typeface);

    public abstract void onFontRequestFailed(int reason);

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        onFontRequestSucceeded(typeface);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        onFontRequestFailed(reason);
    }

    /** Reports the failure on the main thread. */
    public final void postFailure(int reason) {
        callbackFailAsync(reason, null);
    }
}
