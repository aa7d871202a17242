/*
 * Orders nodes by time only, earliest first; nodes with equal times compare as 0, so this class
 * does not fix their order.
 */
package app.heap;

/**
 * A timed node of IndexedHeap: index is its slot in the heap's items, -1 outside a heap; heap is
 * the heap that holds it. Earlier times come first.
 */
public class TimedNode implements Comparable<TimedNode> {
    public final long time;
    public int index = -1;
    public TimedNodeHeap heap;

    public TimedNode(long time) {
        this.time = time;
    }

    public final void setHeap(TimedNodeHeap heap) {
        this.heap = heap;
    }

    @Override
    public int compareTo(TimedNode other) {
        // Long.compare avoids the overflow that subtracting two times could give.
        return Long.compare(this.time, other.time);
    }
}
