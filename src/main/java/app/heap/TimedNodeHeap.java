package app.heap;

/**
 * The heap of timed nodes (TimedNode) that IndexedHeap's code casts itself to.
 */
public class TimedNodeHeap extends IndexedHeap {
}
