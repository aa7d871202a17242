package strategy;

import lang.UnitValue;
import functions.FunctionDelegate;
import runtime.LambdaBase;

/**
 * Observer of SharedViewModel's internal flag; a change of it needs no work.
 */
public final class StrategyHandler extends LambdaBase implements FunctionDelegate {
    public static final StrategyHandler INSTANCE = new StrategyHandler();

    private StrategyHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return UnitValue.INSTANCE;
    }
}
