package runtime;

import functions.FunctionDelegate;

/**
 * An adapter (such as a LiveData observer) that stands for a function, compared by that function.
 */
public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
    @Override
    FunctionDelegate getFunctionDelegate();
}
