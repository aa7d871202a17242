/*
 * Hilt builder for a fragment component. fragment() drops its argument and returns this; build()
 * pairs the app component with the parent ActivityInjector in a new ServiceInjector.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds a fragment's component (ServiceInjector) under its activity's component.
 */
public final class FragmentBuilder implements FragmentComponentBuilder {
    public final AppComponent component;
    public final ActivityInjector activityInjector;

    public FragmentBuilder(AppComponent component, ActivityInjector activityInjector) {
        this.component = component;
        this.activityInjector = activityInjector;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment is not kept, so the built component cannot reach it through this builder.
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each call builds a new component; calling build twice gives two.
        return new ServiceInjector(component, activityInjector);
    }
}
