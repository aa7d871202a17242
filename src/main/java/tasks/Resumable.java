package tasks;

import kotlin.coroutines.Continuation;

/**
 * A coroutine continuation.
 */
public interface Resumable extends Continuation<Object> {
}
