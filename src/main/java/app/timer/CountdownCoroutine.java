/*
 * Counts timer.delay down to zero one second at a time, then invokes the callback once. waiting
 * records that a run has reached delay, so each resume takes off the second that passed before the
 * loop checks again. The timer's delay field is shared: changing it elsewhere during the count
 * changes the time left.
 */
package app.timer;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

import coroutines.SuspendLambdaBase;
import lang.UnitValue;
import functions.BinaryFunction;
import stdlib.ResultChecks;
import tasks.Resumable;

/**
 * Coroutine body of the countdown: takes one off the timer's delay each second until none is left,
 * then runs the callback.
 */
public final class CountdownCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final CountdownTimer timer;
    public final CountdownCallback callback;
    private boolean waiting;

    public CountdownCoroutine(CountdownTimer timer, CountdownCallback callback, Resumable completion) {
        super(completion);
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public Resumable create(Resumable completion, Object value) {
        return new CountdownCoroutine(timer, callback, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((CountdownCoroutine) create((Resumable) completion, value)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        ResultChecks.throwOnFailure($result);
        // Resumed after a second's wait: that second is over.
        if (waiting) {
            // Example: with delay 2, the first run sets waiting and suspends; the resume lowers
            // delay to 1 and suspends again; the next resume reaches 0 and the callback runs.
            timer.delay--;
        }
        // A delay already at 0 or below runs the callback at once, with no wait.
        while (timer.delay > 0) {
            waiting = true;
            if (DelayKt.delay(1000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            // This is reached only when delay returns without suspending; the second is then taken
            // off here instead of on resume.
            timer.delay--;
        }
        callback.invoke();
        return UnitValue.INSTANCE;
    }
}
