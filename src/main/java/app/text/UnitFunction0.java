package app.text;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * A stateless no-argument function that always returns Kotlin's Unit.INSTANCE. Use the shared
 * INSTANCE.
 */
public final class UnitFunction0 extends Lambda implements Function0 {
    public static final UnitFunction0 INSTANCE = new UnitFunction0(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitFunction0(int arity) {
        super(arity);
    }
}
