/*
 * Holds a reusable path, paints and colours for drawing a shadow; the constructor only configures
 * paints and draws nothing.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint umbraPaint = new Paint();

    /**
     * Alpha is truncated by the int cast: 255 × 0.27 = 68.85 gives 68, penumbra gives 20 from
     * 20.4, and ambient alpha is 0, fully transparent.
     */
    public final int umbraColor = ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * 0.27f));
    public final int penumbraColor = ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * 0.08f));
    public final int ambientColor = ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * 0f));

    public final Paint fillPaint;
    public final Paint ambientPaint;


    public ShadowDrawer() {
        umbraPaint.setColor(umbraColor);
        clearPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Copies fillPaint's dither flag and fill style at this point; later changes to either
        // paint stay separate.
        ambientPaint = new Paint(fillPaint);
    }

    /**
     * Colour arrays start as all zeros, and each matches its stops array in length: three for
     * edges, four for corners.
     */
    public static final int[] edgeColors = new int[3];
    public static final float[] edgeStops = new float[] { 0f, 0.5f, 1f };
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerStops = new float[] { 0f, 0f, 0.5f, 1f };
}
