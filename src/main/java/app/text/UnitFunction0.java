package app.text;

import functions.Function0;

import runtime.LambdaBase;

import lang.UnitValue;

/**
 * A stateless no-argument function that always returns UnitValue.INSTANCE. Use the shared
 * INSTANCE.
 */
public final class UnitFunction0 extends LambdaBase implements Function0 {
    public static final UnitFunction0 INSTANCE = new UnitFunction0(0);

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    public UnitFunction0(int i) {
        super(i);
    }
}
