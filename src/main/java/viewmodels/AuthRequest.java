/*
 * Implements a suspend lambda by hand. create makes a fresh instance with a new completion, invoke
 * creates that instance and starts it, and invokeSuspend runs in two states kept in label. State 0
 * calls verify, which may suspend. On resume, label is 1, so the verify result arrives as $result
 * and goes straight to the outcome.
 */
package viewmodels;

import app.strategy.AuthViewModel;
import coroutines.SuspendLambdaBase;
import lang.UnitValue;
import functions.BinaryFunction;
import functions.Function0;
import functions.FunctionDelegate;
import network.AuthCodeProvider;
import stdlib.ResultChecks;
import tasks.Resumable;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Coroutine body of an authorisation: the licence server checks code; a valid code is stored
 * (where AuthCodeProvider.authCode reads it) and onSuccess runs, else onError gets the reason.
 */
public final class AuthRequest extends SuspendLambdaBase implements BinaryFunction {
    public final FunctionDelegate onError;
    public final AuthViewModel viewModel;
    public final String code;
    public final Function0 onSuccess;
    /**
     * 0 before verify is called, and 1 from then on. Nothing here resets it.
     */
    public int label;

    public AuthRequest(FunctionDelegate onError, AuthViewModel viewModel, String code, Function0 onSuccess, Resumable completion) {
        super(completion);
        this.onError = onError;
        this.viewModel = viewModel;
        this.code = code;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new AuthRequest(this.onError, this.viewModel, this.code, this.onSuccess, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AuthRequest) create((Resumable) completion, value)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A verify that failed after suspending is rethrown here on resume, so neither callback
        // runs.
        ResultChecks.throwOnFailure($result);
        if (label == 0) {
            // label is set before the call, so a resume skips verify and reads $result instead.
            label = 1;
            $result = viewModel.verify(code, this);
            if ($result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return $result;
            }
        }
        // verify's result is the failure reason, and null means the code was accepted.
        String reason = (String) $result;
        if (reason == null) {
            // The code is saved before onSuccess runs, so anything onSuccess starts already finds
            // it through AuthCodeProvider.authCode.
            AuthCodeProvider.save(code, "authCode");
            onSuccess.invoke();
        } else {
            onError.invoke(reason);
        }
        return UnitValue.INSTANCE;
    }
}
