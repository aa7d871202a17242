/*
 * Only passes the arity on to Lambda, where it becomes the function's parameter count.
 */
package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda with its arity, under the name the licence countdown's callback uses.
 */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
