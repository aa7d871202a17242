package functions;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function, such as a coroutine body taking its scope and continuation.
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
