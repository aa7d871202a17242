/*
 * A one-line delegate. A failure result throws its exception, and any other result passes through
 * without effect.
 */
package stdlib;

import kotlin.ResultKt;

/**
 * Rethrows the failure held by a coroutine's resume result (Kotlin's ResultKt), under the name
 * the licence code's coroutine bodies use.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
