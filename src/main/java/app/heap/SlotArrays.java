package app.heap;

import T2.f0_2;

/**
 * Two parallel arrays of equal length; slot i of values pairs with slot i of callbacks.
 */
public final class SlotArrays {
    public final Object[] values;
    public final f0_2[] callbacks;

    public SlotArrays(int size, B2.i_2 marker) {
        this.values = new Object[size];
        this.callbacks = new f0_2[size];
    }
}
