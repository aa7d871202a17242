/*
 * Checks that getChildrenSequence yields the view itself followed by its direct children only.
 */
package view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import kotlin.sequences.SequencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewChildrenSequenceTest {
    @Test
    public void sequenceIsTheViewThenItsDirectChildren() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout group = new FrameLayout(context);
        FrameLayout child = new FrameLayout(context);
        View grandchild = new View(context);
        child.addView(grandchild);
        group.addView(child);

        // The grandchild is not included: the sequence goes one level down.
        assertEquals(List.of(group, child), SequencesKt.toList(ViewChildrenSequenceKt.getChildrenSequence(group)));
        // A view with no children yields only itself.
        assertEquals(List.of(grandchild), SequencesKt.toList(ViewChildrenSequenceKt.getChildrenSequence(grandchild)));
    }
}
