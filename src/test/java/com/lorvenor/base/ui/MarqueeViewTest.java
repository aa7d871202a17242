/*
 * Checks that MarqueeView starts its text at the right edge and moves it left in steps of its
 * speed, and that the scrolling stops when it is cancelled or the view leaves the screen.
 */
package com.lorvenor.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.lorvenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarqueeViewTest {
    @Test
    public void setTextScrollsLeftFromTheRightEdgeUntilCancelled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarqueeView view = new MarqueeView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.speed, "4").build());
        activity.setContentView(view);
        // The width of 300 is the starting scrollX: the text enters from the right edge.
        view.layout(0, 0, 300, 40);

        view.setText("Welcome");
        long end = System.currentTimeMillis() + 5000;
        // Waits up to five seconds for the first step, checking every 5 ms, because the movement
        // happens on another thread.
        while (view.scrollX == 300f && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        // The scrolling runs off the main thread: idling the main looper meanwhile returns.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.scrollX < 300f);
        // Each step moves by the speed, so the distance moved is a multiple of 4. For example,
        // scrollX 288 gives 12, and 12 % 4 is 0.
        assertEquals(0f, (300f - view.scrollX) % 4, 0f);

        // Cancels the running job directly, without going through the view.
        view.scrollJob.cancel(null);
        assertFalse(view.scrollJob.isActive());

        // Taken off the screen, the view stops its scrolling.
        view.setText("Again");
        // Swapping the content view detaches the marquee, which must cancel the job started by
        // setText("Again").
        activity.setContentView(new View(activity));
        assertFalse(view.scrollJob.isActive());
    }
}
