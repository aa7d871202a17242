/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding every change to it. It
 * also exposes the function through FunctionAdapter, so that two wrappers compare by the function
 * they hold rather than by identity.
 */
package app.text;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import holders.ViewModelStoreHolder;

/**
 * One class stands in for several observers. kind picks the cast for delegate: 0 and 1 treat it as
 * a ViewModelStoreHolder, and any other value as the function it is.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 delegate;

    public ObserverWrapper(Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        // Kinds 0 and 1 cast before returning, so a delegate of another type throws here as well
        // as in onChanged.
        switch (this.kind) {
            case 0:
                return (ViewModelStoreHolder) this.delegate;
            case 1:
                return (ViewModelStoreHolder) this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Each change is passed unchanged to the delegate. The kinds differ only in the cast
        // applied first.
        switch (this.kind) {
            case 0:
                ((ViewModelStoreHolder) this.delegate).invoke(obj);
                break;
            case 1:
                ((ViewModelStoreHolder) this.delegate).invoke(obj);
                break;
            default:
                this.delegate.invoke(obj);
                break;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another Observer that is also a FunctionAdapter holding an equal function.
        // A fresh wrapper around the same function therefore matches one already registered.
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((ViewModelStoreHolder) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((ViewModelStoreHolder) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        // Uses the delegate's hash, which keeps hashCode consistent with equals.
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreHolder) this.delegate).hashCode();
            case 1:
                return ((ViewModelStoreHolder) this.delegate).hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
