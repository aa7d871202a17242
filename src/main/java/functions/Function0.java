package functions;

/**
 * Kotlin's no-argument function, under the name the licence code (AuthRequest and the countdown)
 * uses; BoundCallback is handed to AuthRequest as one.
 */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
