/*
 * Lays out a 200 by 80 view that uses a RoundedOutlineProvider of radius 12. The test checks that
 * the outline built for it covers the whole bounds with that corner radius.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundedOutlineProviderTest {
    @Test
    public void outlineIsRoundedToTheViewsCurrentSize() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOutlineProvider(new RoundedOutlineProvider(12f));
        // The outline is asked for after layout, so it must reflect the size at that moment, not
        // the size when the provider was set.
        view.layout(0, 0, 200, 80);
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);

        Rect rect = new Rect();
        outline.getRect(rect);
        assertEquals(new Rect(0, 0, 200, 80), rect);
        assertEquals(12f, outline.getRadius(), 0f);
    }
}
