package state;

import functions.FunctionDelegate;

/**
 * A LiveData observer's body, the delegate of ObserverWrapper's kinds from 2 on.
 */
public interface LiveDataHolder extends FunctionDelegate {
}
