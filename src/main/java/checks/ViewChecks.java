/*
 * Forwards to Kotlin's Intrinsics: checkNotNull throws NullPointerException on null, and areEqual
 * compares two values null-safely.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks (Intrinsics), under the name the licence code calls them by.
 */
public final class ViewChecks {
    private ViewChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
