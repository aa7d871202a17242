/*
 * Checks that ContentInputConnection offers committed content to its listener first and passes it
 * to the wrapped editor only when the listener declines. Both paths return true.
 */
package inputcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentInputConnectionTest {
    @Test
    public void listenerTakesContentFirstAndOnlyDeclinedContentReachesTheEditor() {
        List<Uri> editor = new ArrayList<>();
        // The editor accepts everything and records each URI it receives.
        BaseInputConnection target = new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                editor.add(info.getContentUri());
                return true;
            }
        };
        List<Uri> offered = new ArrayList<>();
        // The listener receives a wrapper whose request is an InputContentInfoSource, and it reads
        // the URI from that. It accepts only paths that end in "taken".
        ContentInputConnection connection = new ContentInputConnection(target, (info, flags, opts) -> {
            Uri uri = ((InputContentInfoSource) info.request).getContentUri();
            offered.add(uri);
            return uri.getPath().endsWith("taken");
        });
        ClipDescription png = new ClipDescription("image", new String[] {"image/png"});

        // The first commit is taken by the listener. The second is declined and then accepted by
        // the editor, so both return true.
        assertTrue(connection.commitContent(new InputContentInfo(Uri.parse("content://x/taken"), png), 0, null));
        assertTrue(connection.commitContent(new InputContentInfo(Uri.parse("content://x/left"), png), 0, null));

        assertEquals(2, offered.size());
        assertEquals(List.of(Uri.parse("content://x/left")), editor);
        // The URI the listener took never reaches the editor.
        assertFalse(editor.contains(offered.get(0)));
    }
}
