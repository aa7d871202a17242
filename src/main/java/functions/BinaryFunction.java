package functions;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's two-argument function, such as a coroutine body taking its scope and continuation,
 * under the name the licence code's coroutine bodies use.
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
