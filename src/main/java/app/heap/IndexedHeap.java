package app.heap;

import T2.F_2;
import T2.G_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Array-backed binary min-heap. Each node's d field always holds its current slot in items: swap
 * keeps it in step, and removal sets it to -1.
 */
public class IndexedHeap {
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(IndexedHeap.class, "_size");
    private volatile int _size;
    public F_2[] items;

    public final void add(F_2 node) {
        node.b((G_2)this);
        F_2[] array = this.items;
        AtomicIntegerFieldUpdater updater = SIZE_UPDATER;
        // The first add allocates 4 slots. After that, a full array doubles in size, so capacity
        // grows 4, 8, 16.
        if (array == null) {
            array = new F_2[4];
            this.items = array;
        } else if (updater.get(this) >= array.length) {
            Object[] os = Arrays.copyOf(array, updater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(os, "copyOf(this, newSize)");
            F_2[] items = (F_2[])os;
            array = items;
            this.items = items;
        }
        int get = updater.get(this);
        updater.set(this, get + 1);
        // The node goes into the first free slot and records that slot, then moves up until the
        // heap order holds again.
        array[get] = node;
        node.d = get;
        siftUp(get);
    }

    public final F_2 removeAt(int index) {
        F_2[] array = this.items;
        Intrinsics.checkNotNull(array);
        AtomicIntegerFieldUpdater updater = SIZE_UPDATER;
        // The size shrinks first, so it now indexes the last element, which will be swapped into
        // the hole.
        updater.set(this, updater.get(this) - 1);

        l1:
            if (index < updater.get(this)) {
                swap(index, updater.get(this));
                int parent = (index - 1) / 2;

                int left;
                // A moved-in node smaller than its parent can only rise, so sift up and skip the
                // downward pass.
                if (index > 0) {
                    F_2 node = array[index];
                    Intrinsics.checkNotNull(node);
                    F_2 parentNode = array[parent];
                    Intrinsics.checkNotNull(parentNode);
                    if (node.compareTo(parentNode) < 0) {
                        swap(index, parent);
                        siftUp(parent);
                        break l1;
                    }
                }

                while(true) {
                    // right ends up as the first child (2*index+1) and left as the second
                    // (2*index+2). For example, index 3 gives children 7 and 8.
                    left = index * 2;
                    int right = left + 1;
                    if (right >= updater.get(this)) {
                        break;
                    }

                    F_2[] items = this.items;
                    Intrinsics.checkNotNull(items);
                    left += 2;
                    F_2 leftNode;
                    // If only the first child is in range, it is chosen. Otherwise the smaller
                    // child wins, and on a tie the first child is taken.
                    if (left < updater.get(this)) {
                        leftNode = items[left];
                        Intrinsics.checkNotNull(leftNode);
                        F_2 rightNode = items[right];
                        Intrinsics.checkNotNull(rightNode);
                        if (leftNode.compareTo(rightNode) >= 0) {
                            left = right;
                        }
                    } else {
                        left = right;
                    }

                    F_2 node = items[index];
                    Intrinsics.checkNotNull(node);
                    F_2 childNode = items[left];
                    Intrinsics.checkNotNull(childNode);
                    // Stop once the node is no larger than its chosen child.
                    if (node.compareTo(childNode) <= 0) {
                        break;
                    }

                    swap(index, left);
                    index = left;
                }
            }

        // The removed node now sits just past the live range; its slot is cleared so the array
        // keeps no stale reference.
        F_2 removed = array[updater.get(this)];
        Intrinsics.checkNotNull(removed);
        removed.b(null);
        removed.d = -1;
        array[updater.get(this)] = null;
        return removed;
    }

    /**
     * The node moves up while its parent is strictly greater, so equal keys never trade places.
     */
    public final void siftUp(int index) {
        while(index > 0) {
            F_2[] array = this.items;
            Intrinsics.checkNotNull(array);
            int parent = (index - 1) / 2;
            Comparable parentNode = array[parent];
            Intrinsics.checkNotNull(parentNode);
            F_2 node = array[index];
            Intrinsics.checkNotNull(node);
            if (parentNode.compareTo(node) <= 0) {
                return;
            }

            swap(index, parent);
            index = parent;
        }
    }

    /**
     * Both nodes' d fields are rewritten so each keeps matching its new slot.
     */
    public final void swap(int first, int second) {
        F_2[] array = this.items;
        Intrinsics.checkNotNull(array);
        F_2 secondNode = array[second];
        Intrinsics.checkNotNull(secondNode);
        F_2 firstNode = array[first];
        Intrinsics.checkNotNull(firstNode);
        array[first] = secondNode;
        array[second] = firstNode;
        secondNode.d = first;
        firstNode.d = second;
    }
}
