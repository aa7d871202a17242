package async;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kotlinx.coroutines' launch and scope builders for Java callers.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Launches block (a coroutine body of scope and continuation) in scope. context may be null;
     * mask is the Kotlin default-argument mask of the call and only the default start is used.
     */
    @SuppressWarnings("unchecked")
    public static ScopedTask launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return new ScopedTask(BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block));
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
