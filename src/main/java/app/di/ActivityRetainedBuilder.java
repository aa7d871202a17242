/*
 * Hilt builder of the activity-retained component; each build() wraps the app component in a new
 * FragmentInjector, so each call gives a separate component.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component (FragmentInjector) under the app component.
 */
public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent component;

    public ActivityRetainedBuilder(AppComponent component) {
        this.component = component;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new FragmentInjector(component);
    }
}
