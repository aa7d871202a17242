/*
 * A no-argument Kotlin function: when isStop is set, it runs the reset dialog's OK logic directly;
 * in every case it returns Unit, as a Function0 must.
 */
package app.agreement;

import com.lorvenor.activity.MainActivity;

import app.dialog.ResetConfirmListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A game dialog's action: starts a new game when the dialog says the game stopped (isStop), else
 * does nothing.
 */
public final class DialogActionLambda extends Lambda implements Function0 {
    public final boolean isStop;
    public final MainActivity activity;
    public final int kind;

    public DialogActionLambda(boolean isStop, MainActivity activity, int kind) {
        // Arity 0 tells the Kotlin runtime that the function takes no arguments.
        super(0);
        this.isStop = isStop;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (isStop) {
            // Null dialog and view are passed, because ResetConfirmListener.onClick reads only the
            // activity; the reset runs without any dialog shown.
            new ResetConfirmListener(activity).onClick(null, null);
        }
        return Unit.INSTANCE;
    }
}
