package marquee;

import com.lorvenor.base.ui.MarqueeView;

import coroutines.SuspendLambdaBase;
import lang.UnitValue;
import functions.BinaryFunction;
import stdlib.ResultChecks;
import tasks.Resumable;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine body of a MarqueeView's scrolling: while the job is active, the text moves left by
 * speed, starts again at the right edge once it has left the view, the view is redrawn, and the
 * loop waits duration milliseconds.
 */
public final class ScrollTask extends SuspendLambdaBase implements BinaryFunction {
    public final MarqueeView view;

    public ScrollTask(MarqueeView view, Resumable completion) {
        super(completion);
        this.view = view;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new ScrollTask(this.view, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ScrollTask) create((Resumable) completion, value)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The first run and every resume after a delay continue the same loop.
        ResultChecks.throwOnFailure($result);
        while (JobKt.isActive(getContext())) {
            this.view.scrollX -= this.view.speed;
            MarqueeView.resetIfOutOfView(this.view);
            this.view.postInvalidate();
            if (DelayKt.delay(this.view.duration, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return UnitValue.INSTANCE;
    }
}
