/*
 * Hilt builder for an activity component. activity() ignores its argument and returns the builder
 * itself; build() makes an ActivityInjector from the app component and the retained
 * FragmentInjector.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds an activity's component (ActivityInjector) under the retained component.
 */
public final class ActivityBuilder implements ActivityComponentBuilder {
    public final AppComponent component;
    public final FragmentInjector fragmentInjector;

    public ActivityBuilder(AppComponent component, FragmentInjector fragmentInjector) {
        this.component = component;
        this.fragmentInjector = fragmentInjector;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // The activity is not kept, so nothing built here can reach it through this builder.
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each call returns a new component with the same two parents.
        return new ActivityInjector(component, fragmentInjector);
    }
}
