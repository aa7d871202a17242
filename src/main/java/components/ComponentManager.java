package components;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt's component manager of a fragment: builds the fragment's component from its activity's.
 */
public final class ComponentManager extends FragmentComponentManager {
    public ComponentManager(Fragment fragment) {
        super(fragment);
    }

    /** The activity a (possibly wrapped) context belongs to. */
    public static Context unwrapActivity(Context context) {
        return findActivity(context);
    }
}
