package T2;

import app.heap.IndexedHeap;

/**
 * The heap of timed nodes (T2.F_2) that IndexedHeap's code casts itself to.
 */
public class G_2 extends IndexedHeap {
}
