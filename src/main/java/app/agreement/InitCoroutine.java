/*
 * Coroutine body that wires locale handling for MainActivity. When run, it wraps
 * LocaleChangeLambda id 0 as a LiveData observer and subscribes it to the app's locale data, with
 * the activity as lifecycle owner. The observer is therefore bound to that activity's lifecycle
 * and receives each locale the LiveData emits.
 */
package app.agreement;

import com.lorvenor.activity.MainActivity;
import com.lorvenor.api.App;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import locale.LocaleChangeObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final App app;

    public InitCoroutine(App app, MainActivity activity, Continuation completion) {
        super(2, completion);
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance carrying the same app and activity, which is how
        // SuspendLambda creates the coroutine it runs.
        return new InitCoroutine(this.app, this.activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        InitCoroutine coroutine = (InitCoroutine) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value can be dropped and Unit returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        LocaleChangeObserver observer = this.app.localeChangeObserver;
        if (observer == null) {
            // localeChangeObserver is a late-initialised property, so running this before the app
            // sets it throws UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("localeChangeObserver");
            throw null;
        }
        observer.localeData.observe(this.activity, new LiveDataObserverWrapper(new LocaleChangeLambda(this.activity, 0), 0));
        return Unit.INSTANCE;
    }
}
