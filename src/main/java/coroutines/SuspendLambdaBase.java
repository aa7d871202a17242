/*
 * Lets Java classes act as Kotlin suspend lambdas. kotlinx.coroutines calls the two-argument
 * create when it starts a body, and that create hands the subclass's own create a Resumable
 * completion. Continuations that are not Resumable are wrapped in Forwarder first.
 */
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import tasks.Resumable;

/**
 * Base of the licence code's coroutine bodies (AuthRequest, CountdownCoroutine): Kotlin's
 * SuspendLambda of arity 2 (scope and continuation), so that kotlinx.coroutines can start them.
 */
public abstract class SuspendLambdaBase extends SuspendLambda implements Resumable {
    protected SuspendLambdaBase(Resumable completion) {
        // Arity 2 matches a body invoked with its scope and its continuation.
        super(2, completion);
    }

    /** Builds a fresh copy of this body that resumes completion when done. */
    public abstract Resumable create(Resumable completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Null and Resumable completions pass through unchanged; any other continuation is wrapped
        // so that the result still reaches it.
        Resumable resumable = completion instanceof Resumable || completion == null
                ? (Resumable) completion : new Forwarder((Continuation<Object>) completion);
        return (Continuation<Unit>) (Continuation<?>) create(resumable, value);
    }

    /** Passes the result on to a continuation of kotlinx.coroutines. */
    private static final class Forwarder implements Resumable {
        private final Continuation<Object> target;

        Forwarder(Continuation<Object> target) {
            this.target = target;
        }

        @Override
        public CoroutineContext getContext() {
            return target.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            // The result is handed on untouched, whether it is a success or a failure.
            target.resumeWith(result);
        }
    }
}
