/*
 * Lets a Kotlin one-argument function act as a LiveData Observer. onChanged passes each value to
 * the wrapped lambda, and equals and hashCode defer to that lambda. Two wrappers around the same
 * lambda therefore compare equal and hash alike, which matters wherever observers are kept in sets
 * or removed by equality.
 */
package app.agreement;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a Function1 to a LiveData Observer. Both id branches behave identically.
 */
public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final int id;
    public final Lambda delegate;

    /**
     * delegate must extend Lambda, or the constructor throws ClassCastException.
     */
    public LiveDataObserverWrapper(Function1 delegate, int id) {
        this.id = id;
        switch (id) {
            case 0:
                this.delegate = (Lambda) delegate;
                break;
            default:
                this.delegate = (Lambda) delegate;
                break;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.id) {
            case 0:
                return (Function1) this.delegate;
            default:
                return (Function1) this.delegate;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                ((Function1) this.delegate).invoke(obj);
                return;
            default:
                ((Function1) this.delegate).invoke(obj);
                return;
        }
    }

    public final boolean equals(Object obj) {
        switch (this.id) {
            case 0:
                boolean equal = false;
                // Equality needs obj to be both an Observer and a FunctionAdapter, so null or any
                // other type gives false. A match is then decided by the wrapped lambda's own
                // equals.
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
                // Consistent with equals: wrappers that compare equal share an equal delegate, so
                // they hash the same.
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
