package collections;

import java.util.ArrayList;
import java.util.Collections;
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

    /** A read-only view of the list, in its own order. */
    public static List unmodifiable(List list) {
        return Collections.unmodifiableList(list);
    }

    /** A new list with the elements in reverse order. */
    public static ArrayList reversed(List list) {
        return new ArrayList(CollectionsKt.reversed(list));
    }
}
