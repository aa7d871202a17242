/*
 * A single shared instance whose invoke ignores the value and returns Unit. It can be passed
 * wherever a one-argument observer is required.
 */
package strategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer of SharedViewModel's internal flag; a change of it needs no work.
 */
public final class StrategyHandler extends Lambda implements Function1 {
    public static final StrategyHandler INSTANCE = new StrategyHandler();

    private StrategyHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
