package contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import component.ComponentHost;

/**
 * Told once an activity's context is available, before its onCreate (AndroidX's
 * OnContextAvailableListener).
 */
public interface ContextReadyListener extends OnContextAvailableListener {
    void onReady(ComponentHost context);

    @Override
    default void onContextAvailable(Context context) {
        onReady(new ComponentHost(context));
    }
}
