package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Kotlin's array-to-list view.
 */
public final class ArrayConverters {
    private ArrayConverters() {
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }
}
