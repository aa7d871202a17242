/*
 * Checks Material's TextAppearance and the two font callbacks. Applying a style fills a TextPaint
 * and reports the typeface through a TextAppearanceFontCallback. FontRequestCallback passes a
 * loaded font or a failure on to that callback. FontLoadCallback clears a PendingFont only for an
 * uncancelled load of its own typeface, or on failure.
 */
package font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.R;

import common.ValueChangeWatcher;
import pending.PendingFont;
import com.google.android.material.resources.TextAppearanceFontCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Remembers the last report. */
    static final class Recorder extends TextAppearanceFontCallback {
        /**
         * Each field keeps only the last report. fromCache stays null and reason stays 0 until a
         * report of that kind arrives.
         */
        Typeface typeface;
        Boolean fromCache;
        int reason;

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fromCache) {
            this.typeface = typeface;
            this.fromCache = fromCache;
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            this.reason = reason;
        }
    }

    @Test
    public void styleIsAppliedToThePaintAndTheFontReportedFromCache() {
        // Body1 is a Material text appearance resolved from its style resource.
        TextAppearance appearance = new TextAppearance(context, R.style.TextAppearance_MaterialComponents_Body1);
        TextPaint paint = new TextPaint();
        Recorder recorder = new Recorder();

        // Applies the style to the paint and reports the resolved font to the recorder.
        appearance.applyToPaintWithCallback(context, paint, recorder);

        assertEquals("sans-serif", appearance.fontFamilyName);
        // Body1's text size is 16sp, and sp is scaled by scaledDensity to give pixels.
        assertEquals(16 * context.getResources().getDisplayMetrics().scaledDensity, paint.getTextSize(), 0.01f);
        // Letter spacing is stored on the paint in ems.
        assertEquals(0.03125f, paint.getLetterSpacing(), 0.0001f);
        assertSame(appearance.typeface, paint.getTypeface());
        assertSame(appearance.typeface, recorder.typeface);
        // The font was available without an asynchronous load, so it is reported as from cache.
        assertTrue(recorder.fromCache);
    }

    @Test
    public void requestCallbackStylesTheLoadedFontAndStopsRetriesOnFailure() {
        TextAppearance appearance = new TextAppearance(context, R.style.TextAppearance_MaterialComponents_Body1);
        Recorder recorder = new Recorder();
        FontRequestCallback callback = new FontRequestCallback(appearance, recorder);

        // A font delivered through the request is reported with fromCache false.
        callback.onFontRetrieved(Typeface.SERIF);
        assertSame(appearance.typeface, recorder.typeface);
        assertFalse(recorder.fromCache);

        // fontLoaded is cleared first so that the assertion below proves the failure path sets it.
        appearance.fontLoaded = false;
        // The failure is posted to the main looper, so it reaches the recorder only after idling.
        // The reason -4 is passed through as it is.
        callback.callbackFailAsync(-4, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-4, recorder.reason);
        assertTrue(appearance.fontLoaded);
    }

    @Test
    public void loadCallbackClearsThePendingFontUnlessCancelled() {
        // A new PendingFont starts as pending.
        PendingFont pending = new PendingFont(Typeface.SERIF);
        FontLoadCallback callback = new FontLoadCallback(new ValueChangeWatcher(0, pending), Typeface.SERIF);

        // A cancelled callback ignores a retrieved font, even one that matches.
        callback.cancelled = true;
        callback.onFontRetrieved(Typeface.SERIF, false);
        assertTrue(pending.pending);

        callback.cancelled = false;
        // MONOSPACE is not the SERIF it was built with, so the font is still pending.
        callback.onFontRetrieved(Typeface.MONOSPACE, false);
        assertTrue(pending.pending);
        // A failure matches the typeface given at construction.
        callback.onFontRetrievalFailed(-3);
        assertFalse(pending.pending);
    }
}
