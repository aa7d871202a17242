/*
 * Checks that OtherActivity shows the screen its FRAGMENT_ID extra asks for, and that back closes
 * it. Each check starts a real activity from an intent, lets the main looper run and reads the
 * fragment the NavHostFragment made primary. The settings check starts from the home screen
 * instead: it captures the intent the home screen fires and compares the view model the settings
 * screen got with the home screen's own.
 */
package com.lorvenor.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.lorvenor.R;
import com.lorvenor.fragment.AuthFragment;
import com.lorvenor.fragment.CalculatorFragment;
import com.lorvenor.fragment.ConnectPlatformFragment;
import com.lorvenor.fragment.OnLineCheckFragment;
import com.lorvenor.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** OtherActivity opens the screen its FRAGMENT_ID names; the home screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {

    /**
     * Returns the fragment on show. setup() creates, starts and resumes the activity, and idling
     * then runs the navigation work posted to the main looper. Without that idling the primary
     * navigation fragment may not be set yet, and the cast below would act on an empty host.
     */
    private static Fragment open(Intent intent) {
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        MainActivityTest.idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Builds the same kind of intent the app sends: an explicit OtherActivity intent with the
     * screen id as a string extra.
     */
    private static Intent screen(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra("FRAGMENT_ID", id);
    }

    @Test
    public void theSettingsButtonOpensTheSettingsWithTheHomeScreensSharedViewModel() {
        MainActivity home = MainActivityTest.startLicensed();
        MainActivityTest.click(home, R.id.btnSetting);
        // Robolectric only records started activities, so the captured intent has to be replayed
        // here through open to build the settings screen.
        SettingFragment settings = (SettingFragment) open(shadowOf(home).getNextStartedActivity());
        // assertSame checks identity rather than equality, so the settings screen must hold the
        // very instance the home screen holds, not an equal copy.
        assertSame(home.sharedViewModel, settings.sharedViewModel);
    }

    @Test
    public void eachFragmentIdOpensItsScreenAndAnUnknownOneTheSettings() {
        assertTrue(open(screen("fragment_auth")) instanceof AuthFragment);
        assertTrue(open(screen("fragment_check")) instanceof OnLineCheckFragment);
        assertTrue(open(screen("fragment_connect")) instanceof ConnectPlatformFragment);
        assertTrue(open(screen("fragment_calculator")) instanceof CalculatorFragment);
        // An id with no screen of its own falls back to the settings screen.
        assertTrue(open(screen("fragment_other")) instanceof SettingFragment);
    }

    @Test
    public void backFinishesTheActivity() {
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, screen("fragment_auth")).setup().get();
        MainActivityTest.idle();
        // The back press goes through the dispatcher, so any callback the activity registered runs
        // first, and it must end in finish().
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
