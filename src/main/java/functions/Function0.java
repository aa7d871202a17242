package functions;

/**
 * A no-argument function.
 */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
