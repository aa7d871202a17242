/*
 * Lets Java code start a kotlinx.coroutines coroutine and get back its Job, which the caller can
 * keep to cancel the coroutine later.
 */
package async;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' launch for Java callers.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Launches block (a coroutine body of scope and continuation) in scope. context may be null;
     * mask is the Kotlin default-argument mask of the call and only the default start is used.
     */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context becomes the empty one, so only the scope's own context applies; mask is
        // ignored and the block is scheduled at once with the default start.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }
}
