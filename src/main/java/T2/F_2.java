package T2;

/**
 * A timed node of app.heap.IndexedHeap (under the name the heap's code gives it): d is its slot in
 * the heap's items, -1 outside a heap; b records the heap that holds it. Earlier times come first.
 */
public class F_2 implements Comparable<F_2> {
    public final long time;
    public int d = -1;
    public G_2 heap;

    public F_2(long time) {
        this.time = time;
    }

    public final void b(G_2 heap) {
        this.heap = heap;
    }

    @Override
    public int compareTo(F_2 other) {
        return Long.compare(this.time, other.time);
    }
}
