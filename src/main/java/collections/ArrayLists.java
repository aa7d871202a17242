package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list builders.
 */
public final class ArrayLists {
    private ArrayLists() {
    }

    /** A read-only list of the elements. */
    public static List of(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** A new mutable list of the elements. */
    public static List toList(Object... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
