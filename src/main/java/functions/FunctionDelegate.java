package functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function.
 */
public interface FunctionDelegate extends Function1<Object, Object> {
}
