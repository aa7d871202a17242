/*
 * Keeps TimedNode objects in a binary min-heap laid out in the items array, where the children of
 * slot i are 2i+1 and 2i+2. add appends a node at the end and lets siftUp move it toward the root.
 * removeAt moves the last node into the vacated slot and restores heap order by sifting up or
 * down. Every move goes through swap, so node index fields stay current. The node count lives in
 * the volatile _size field, which is read and written through SIZE_UPDATER.
 */
package app.heap;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Array-backed binary min-heap. Each node's index field always holds its current slot in items:
 * swap keeps it in step, and removal sets it to -1.
 */
public class IndexedHeap {
    /**
     * Every read and write of _size in this class goes through this updater as separate get and
     * set calls; the size is both the count of live nodes and the next free slot.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");
    private volatile int _size;
    public TimedNode[] items;

    /**
     * The node is tied to this heap before it is placed, then goes into slot size and climbs by
     * siftUp; items gets 4 slots on first use and doubles when full, so a fifth add copies it into
     * 8 slots.
     */
    public final void add(TimedNode node) {
        node.setHeap((TimedNodeHeap)this);
        TimedNode[] array = this.items;
        AtomicIntegerFieldUpdater updater = SIZE_UPDATER;
        if (array == null) {
            array = new TimedNode[4];
            this.items = array;
        } else if (updater.get(this) >= array.length) {
            array = Arrays.copyOf(array, updater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(array, "copyOf(this, newSize)");
            this.items = array;
        }
        int slot = updater.get(this);
        updater.set(this, slot + 1);
        array[slot] = node;
        node.index = slot;
        siftUp(slot);
    }

    /**
     * The size drops first so that it names the last occupied slot; unless index is that slot, the
     * last node is swapped into index and moved up or down, which leaves the target node in the
     * freed slot, where it is detached and the slot is nulled.
     */
    public final TimedNode removeAt(int index) {
        TimedNode[] array = this.items;
        Intrinsics.checkNotNull(array);
        AtomicIntegerFieldUpdater updater = SIZE_UPDATER;
        updater.set(this, updater.get(this) - 1);

        l1:
            if (index < updater.get(this)) {
                swap(index, updater.get(this));
                int parent = (index - 1) / 2;

                int child;
                // Slot 0 has no parent, so only a node below the root can need to move up; when it
                // does move up, the downward pass is skipped.
                if (index > 0) {
                    TimedNode node = array[index];
                    Intrinsics.checkNotNull(node);
                    TimedNode parentNode = array[parent];
                    Intrinsics.checkNotNull(parentNode);
                    if (node.compareTo(parentNode) < 0) {
                        swap(index, parent);
                        siftUp(parent);
                        break l1;
                    }
                }

                while(true) {
                    // firstChild is 2*index+1, and child becomes the second child (2*index+2).
                    // For example, index 3 gives children 7 and 8.
                    child = index * 2;
                    int firstChild = child + 1;
                    if (firstChild >= updater.get(this)) {
                        break;
                    }

                    TimedNode[] items = this.items;
                    Intrinsics.checkNotNull(items);
                    child += 2;
                    TimedNode secondChildNode;
                    if (child < updater.get(this)) {
                        secondChildNode = items[child];
                        Intrinsics.checkNotNull(secondChildNode);
                        TimedNode firstChildNode = items[firstChild];
                        Intrinsics.checkNotNull(firstChildNode);
                        // On equal keys the first child is chosen, and the loop stops as soon as
                        // the node is no greater than its smaller child.
                        if (secondChildNode.compareTo(firstChildNode) >= 0) {
                            child = firstChild;
                        }
                    } else {
                        child = firstChild;
                    }

                    TimedNode node = items[index];
                    Intrinsics.checkNotNull(node);
                    TimedNode childNode = items[child];
                    Intrinsics.checkNotNull(childNode);
                    if (node.compareTo(childNode) <= 0) {
                        break;
                    }

                    swap(index, child);
                    index = child;
                }
            }

        // Whichever path ran above, the node being removed now sits in slot size.
        TimedNode removed = array[updater.get(this)];
        Intrinsics.checkNotNull(removed);
        removed.setHeap(null);
        removed.index = -1;
        array[updater.get(this)] = null;
        return removed;
    }

    /**
     * Climbs only while the parent is strictly greater; for index 5 the parent is (5-1)/2 = 2, and
     * an equal key leaves the node where it is.
     */
    public final void siftUp(int index) {
        while(index > 0) {
            TimedNode[] array = this.items;
            Intrinsics.checkNotNull(array);
            int parent = (index - 1) / 2;
            Comparable parentNode = array[parent];
            Intrinsics.checkNotNull(parentNode);
            TimedNode node = array[index];
            Intrinsics.checkNotNull(node);
            if (parentNode.compareTo(node) <= 0) {
                return;
            }

            swap(index, parent);
            index = parent;
        }
    }

    /**
     * Both nodes' index fields are rewritten so each keeps matching its new slot.
     */
    public final void swap(int first, int second) {
        TimedNode[] array = this.items;
        Intrinsics.checkNotNull(array);
        TimedNode secondNode = array[second];
        Intrinsics.checkNotNull(secondNode);
        TimedNode firstNode = array[first];
        Intrinsics.checkNotNull(firstNode);
        array[first] = secondNode;
        array[second] = firstNode;
        secondNode.index = first;
        firstNode.index = second;
    }
}
