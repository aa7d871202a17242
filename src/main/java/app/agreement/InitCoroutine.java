package app.agreement;

import com.lorvenor.activity.MainActivity;
import com.lorvenor.api.App;

import coroutines.SuspendLambdaBase;
import functions.BinaryFunction;
import lang.UnitValue;
import locale.LocaleChangeObserver;
import checks.ViewChecks;
import stdlib.ResultChecks;
import tasks.Resumable;

/**
 * Coroutine body that subscribes MainActivity to locale changes. It finishes in a single step with
 * no suspension point.
 */
public final class InitCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final MainActivity activity;
    public final App app;

    public InitCoroutine(App app, MainActivity activity, Resumable completion) {
        super(completion);
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new InitCoroutine(this.app, this.activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        InitCoroutine coroutine = (InitCoroutine) create((Resumable) completion, value);
        Object unit = UnitValue.INSTANCE;
        // Runs the body on a fresh copy and returns Unit without waiting for any result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown before any work is done.
        ResultChecks.throwOnFailure($result);
        LocaleChangeObserver observer = this.app.localeChangeObserver;
        // Throws if the app's locale observer has not been initialized yet.
        if (observer == null) {
            ViewChecks.throwUninitialized("localeChangeObserver");
            throw null;
        }
        LocaleChangeLambda localeChangeLambda = new LocaleChangeLambda(this.activity, 0);
        LiveDataObserverWrapper liveDataObserverWrapper = new LiveDataObserverWrapper(localeChangeLambda, 0);
        observer.localeData.observe(this.activity, liveDataObserverWrapper);
        return UnitValue.INSTANCE;
    }
}
