package app.text;

import com.lorvenor.fragment.SettingFragment;

import coroutines.SuspendLambdaBase;
import lang.UnitValue;
import functions.BinaryFunction;
import stdlib.ResultChecks;
import tasks.Resumable;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Coroutine body of the settings screen's update check: showSettingsDialog for fragment.
 */
public final class SettingsDelayedTask extends SuspendLambdaBase implements BinaryFunction {
    public final SettingFragment fragment;
    public int label;

    public SettingsDelayedTask(SettingFragment fragment, Resumable completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new SettingsDelayedTask(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SettingsDelayedTask) create((Resumable) completion, value)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultChecks.throwOnFailure($result);
        if (label == 0) {
            label = 1;
            if (SettingsDelayedTaskKt.showSettingsDialog(fragment, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return UnitValue.INSTANCE;
    }
}
