package app.agreement;

import androidx.lifecycle.Observer;

import functions.FunctionDelegate;
import runtime.FunctionAdapter;
import runtime.LambdaBase;

/**
 * Adapts a FunctionDelegate to a LiveData Observer. Both id branches behave identically.
 */
public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final int id;
    public final LambdaBase delegate;

    /**
     * f must extend LambdaBase, or the constructor throws ClassCastException.
     */
    public LiveDataObserverWrapper(FunctionDelegate f, int i) {
        this.id = i;
        switch (i) {
            case 0:
                this.delegate = (LambdaBase) f;
                break;
            default:
                this.delegate = (LambdaBase) f;
                break;
        }
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        switch (this.id) {
            case 0:
                return (FunctionDelegate) this.delegate;
            default:
                return (FunctionDelegate) this.delegate;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                ((FunctionDelegate) this.delegate).invoke(obj);
                return;
            default:
                ((FunctionDelegate) this.delegate).invoke(obj);
                return;
        }
    }

    /**
     * Equality and hashing follow the delegate, so two wrappers around the same lambda are equal
     * and share a hash code.
     */
    public final boolean equals(Object obj) {
        switch (this.id) {
            case 0:
                boolean equal = false;
                // Only objects that are both Observer and FunctionAdapter can be equal. Anything
                // else, including null, gives false.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    equal = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            default:
                boolean equal2 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    equal2 = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal2;
        }
    }

    public final int hashCode() {
        switch (this.id) {
            case 0:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
