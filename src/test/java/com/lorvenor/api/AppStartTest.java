/*
 * Checks that the app's component gives out one SharedViewModel bound to the application, and that
 * the settings it changes are stored. A restart is simulated by building a second SharedViewModel
 * on the same application and reading back what it loads.
 */
package com.lorvenor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.AppComponent;
import com.lorvenor.viewmodel.SharedViewModel;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appComponentHandsOutOneSharedViewModelWhoseSettingsSurviveARestart() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) app.generatedComponent();
        SharedViewModel shared = (SharedViewModel) component.sharedViewModelProvider.get();
        // A second get() must return the same object, so the provider holds one instance.
        assertSame(shared, component.sharedViewModelProvider.get());
        assertEquals(app, shared.getApplication());

        shared.chip.setValue(25);
        shared.selectedMode.setValue(5);
        // The new instance has no link to the old one, so it can only see 25 and 5 if setValue
        // stored them.
        SharedViewModel restarted = new SharedViewModel(app);
        assertEquals(25, restarted.gamePlaySettings.chip);
        // Mode value 5 is read back both as the stored model's id and as the LiveData's value.
        assertEquals(5, restarted.gamePlaySettings.gamePlayModel.id);
        assertEquals(Integer.valueOf(5), restarted.selectedMode.getValue());
    }
}
