package support;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt's checks for its fragments.
 */
public final class HiltChecks {
    private HiltChecks() {
    }

    /** True when the app turned off Hilt's fix that makes getContext() null after detach. */
    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static void checkState(boolean state, String message) {
        Preconditions.checkState(state, message);
    }
}
