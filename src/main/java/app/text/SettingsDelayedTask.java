/*
 * A coroutine state machine with one suspension point. On the first run, label goes to 1 and
 * showSettingsDialog is called, and COROUTINE_SUSPENDED is passed up if it suspends. On resume,
 * label is already 1, so the call is skipped and the body ends with Unit.
 */
package app.text;

import com.lorvenor.fragment.SettingFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Coroutine body of the settings screen's update check: showSettingsDialog for fragment.
 */
public final class SettingsDelayedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingFragment fragment;
    /**
     * 0 before the call and 1 after it; it lets a resumed run skip to the end.
     */
    public int label;

    public SettingsDelayedTask(SettingFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SettingsDelayedTask(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a new instance through create, so label starts at 0 for every launch.
        return ((SettingsDelayedTask) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A resume carrying a failure rethrows here, so an exception from showSettingsDialog also
        // ends this coroutine.
        ResultKt.throwOnFailure($result);
        if (label == 0) {
            label = 1;
            if (SettingsDelayedTaskKt.showSettingsDialog(fragment, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
