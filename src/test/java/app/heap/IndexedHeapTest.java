/*
 * Checks that TimedNodeHeap keeps each node's slot in its index field. It also checks that
 * removeAt sets the removed node's index to -1 and its heap to null, while the other nodes still
 * leave the root in smallest-time order.
 */
package app.heap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IndexedHeapTest {
    @Test
    public void removalKeepsHeapOrderAndEachNodeKnowsItsSlot() {
        TimedNodeHeap heap = new TimedNodeHeap();
        TimedNode seven = new TimedNode(7);
        for (long time : new long[] {5, 1, 9, 3}) {
            heap.add(new TimedNode(time));
        }
        heap.add(seven);
        for (int slot = 0; slot < 5; slot++) {
            assertEquals(slot, heap.items[slot].index);
        }

        // seven leaves from its own recorded slot, not from the root.
        assertEquals(seven, heap.removeAt(seven.index));
        assertEquals(-1, seven.index);
        assertNull(seven.heap);
        long[] order = new long[4];
        for (int i = 0; i < 4; i++) {
            order[i] = heap.removeAt(0).time;
        }
        assertEquals("[1, 3, 5, 9]", java.util.Arrays.toString(order));
    }
}
