package functions;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's one-argument function, under the name AuthRequest (licence code) uses;
 * ViewModelStoreHolder is handed to it as one.
 */
public interface FunctionDelegate extends Function1<Object, Object> {
}
