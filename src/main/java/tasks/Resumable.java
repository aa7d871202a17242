package tasks;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's coroutine continuation, under the name the licence code's coroutine bodies use.
 */
public interface Resumable extends Continuation<Object> {
}
