/*
 * Clears the pending flag on the font request held in holder once the font it is waiting for
 * arrives or fails. On success it matches the delivered typeface, and on failure the typeface
 * given at construction. Setting cancelled to true turns both calls into no-ops.
 */
package font;

import com.google.android.material.resources.TextAppearanceFontCallback;

import common.ValueChangeWatcher;

import pending.PendingFont;

import android.graphics.Typeface;

public final class FontLoadCallback extends TextAppearanceFontCallback {
    public final ValueChangeWatcher holder;
    public final Typeface typeface;
    public boolean cancelled;

    public FontLoadCallback(ValueChangeWatcher holder, Typeface typeface) {
        this.holder = holder;
        this.typeface = typeface;
    }

    @Override
    public void onFontRetrieved(Typeface delivered, boolean fromMemoryCache) {
        if (!this.cancelled) {
            // holder.request must be a PendingFont, or this cast throws ClassCastException.
            PendingFont request = (PendingFont) this.holder.request;
            if (request.matches(delivered)) {
                request.setPending(false);
            }
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            PendingFont request = (PendingFont) this.holder.request;
            if (request.matches(this.typeface)) {
                request.setPending(false);
            }
        }
    }
}
