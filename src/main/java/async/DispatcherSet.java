package async;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Dispatchers of kotlinx.coroutines: BACKGROUND runs off the main thread.
 */
public final class DispatcherSet {
    public static final CoroutineDispatcher BACKGROUND = Dispatchers.getDefault();

    private DispatcherSet() {
    }
}
