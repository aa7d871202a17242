/*
 * A shared no-argument function that does nothing and returns Unit, used as a do-nothing callback
 * such as the confirm dialog's positive action.
 */
package app.agreement;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ConstantNullLambda extends Lambda implements Function0 {
    public static final ConstantNullLambda INSTANCE = new ConstantNullLambda(0);

    public ConstantNullLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
