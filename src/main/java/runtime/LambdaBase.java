package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the project's lambdas: Kotlin's Lambda with its arity.
 */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
