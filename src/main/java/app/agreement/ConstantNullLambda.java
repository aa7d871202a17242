package app.agreement;

import functions.Function0;
import lang.UnitValue;
import runtime.LambdaBase;

/**
 * Zero-argument lambda that does nothing and returns Unit, shared through INSTANCE.
 */
public final class ConstantNullLambda extends LambdaBase implements Function0 {
    public static final ConstantNullLambda INSTANCE = new ConstantNullLambda(0);

    public ConstantNullLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
