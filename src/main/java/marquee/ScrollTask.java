/*
 * Implements a suspend lambda by hand. create binds the view to a new instance for each launch,
 * invoke creates that instance and runs it, and invokeSuspend is the body that the coroutine
 * machinery resumes. The loop keeps no state of its own besides the view's fields, so every resume
 * simply re-enters the while.
 */
package marquee;

import com.lorvenor.base.ui.MarqueeView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine body of a MarqueeView's scrolling: while the job is active, the text moves left by
 * speed, starts again at the right edge once it has left the view, the view is redrawn, and the
 * loop waits duration milliseconds.
 */
public final class ScrollTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarqueeView view;

    public ScrollTask(MarqueeView view, Continuation completion) {
        // Arity 2: the receiver scope and the continuation, as a coroutine builder passes them.
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollTask(this.view, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ScrollTask) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The first run and every resume after a delay continue the same loop.
        ResultKt.throwOnFailure($result);
        // Cancelling the job ends the loop at the next check. A cancellation during delay arrives
        // instead as a failed $result, which throwOnFailure rethrows.
        while (JobKt.isActive(getContext())) {
            // For example, scrollX 0 with speed 3 becomes -3, then -6, one step each tick.
            this.view.scrollX -= this.view.speed;
            MarqueeView.resetIfOutOfView(this.view);
            // postInvalidate works from any thread, and the coroutine's dispatcher is not fixed
            // here.
            this.view.postInvalidate();
            // When delay suspends, the method returns, and it is re-entered after duration
            // milliseconds.
            if (DelayKt.delay(this.view.duration, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
