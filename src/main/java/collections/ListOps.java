package collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list functions.
 */
public final class ListOps {
    private ListOps() {
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** The list newest first: Kotlin's reversed(), a new list in reverse order. */
    public static List unmodifiable(List list) {
        return CollectionsKt.reversed(list);
    }

    /** A new mutable copy of the list, in the same order (Kotlin's toMutableList()). */
    public static ArrayList reversed(List list) {
        return new ArrayList(list);
    }
}
