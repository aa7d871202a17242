package app.heap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import T2.F_2;
import T2.G_2;

import org.junit.Test;

public class IndexedHeapTest {
    @Test
    public void removalKeepsHeapOrderAndEachNodeKnowsItsSlot() {
        G_2 heap = new G_2();
        F_2 seven = new F_2(7);
        for (long time : new long[] {5, 1, 9, 3}) {
            heap.add(new F_2(time));
        }
        heap.add(seven);
        for (int slot = 0; slot < 5; slot++) {
            assertEquals(slot, heap.items[slot].d);
        }

        assertEquals(seven, heap.removeAt(seven.d));
        assertEquals(-1, seven.d);
        assertNull(seven.heap);
        long[] order = new long[4];
        for (int i = 0; i < 4; i++) {
            order[i] = heap.removeAt(0).time;
        }
        assertEquals("[1, 3, 5, 9]", java.util.Arrays.toString(order));
    }
}
