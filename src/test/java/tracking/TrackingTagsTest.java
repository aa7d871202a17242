/*
 * Checks that TrackingTags.TAG carries WorkManager's "WM-" tag prefix.
 */
package tracking;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TrackingTagsTest {
    @Test
    public void tagCarriesTheWorkManagerPrefix() {
        assertEquals("WM-ConstraintTrkngWrkr", TrackingTags.TAG);
    }
}
