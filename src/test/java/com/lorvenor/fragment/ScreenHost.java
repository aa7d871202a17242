/*
 * Opens any screen through OtherActivity with its FRAGMENT_ID, lets navigation run and returns the
 * fragment shown. It also exposes the main-looper idle that the screen tests call after every
 * click.
 */
package com.lorvenor.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.lorvenor.R;
import com.lorvenor.activity.OtherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens a screen the way the app does: OtherActivity on its FRAGMENT_ID. */
final class ScreenHost {
    /**
     * Only static helpers, so no instances.
     */
    private ScreenHost() {
    }

    /** The screen shown, its bindings run. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F open(String fragmentId) {
        // The returned type is whatever the caller assigns it to. A wrong type fails with
        // ClassCastException at the caller's assignment, not here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra("FRAGMENT_ID", fragmentId);
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        // The host's child fragment is only committed after the posted navigation work has run.
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (F) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Runs every task queued on the paused main looper, including delayed ones Robolectric has
     * already scheduled.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
