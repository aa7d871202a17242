/*
 * Allocates two parallel arrays of one length, holding a value and a ThreadContextElement per
 * slot; the marker context argument is not kept.
 */
package app.heap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotArrays {
    public final Object[] values;
    public final ThreadContextElement[] callbacks;

    public SlotArrays(int size, CoroutineContext marker) {
        this.values = new Object[size];
        this.callbacks = new ThreadContextElement[size];
    }
}
