package stdlib;

import kotlin.ResultKt;

/**
 * Rethrows the failure held by a coroutine's resume result.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
