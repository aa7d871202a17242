/*
 * Connects Hilt's default view-model factory to this app's components. factoryFactory hands Hilt
 * the set of view-model keys and a builder, and Hilt calls build() when it creates a view model
 * under one of those keys. The SavedStateHandle and lifecycle setters accept their arguments and
 * drop them.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Builds the view-model component (ViewModelInjector) that HiltViewModelFactory asks for.
 */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
    /** The view models the app component provides by key: only SharedViewModel. */
    public static final Set<String> KEYS = Collections.singleton("com.lorvenor.viewmodel.SharedViewModel");

    public final AppComponent component;
    public final FragmentInjector fragmentInjector;

    public ViewModelBuilder(AppComponent component, FragmentInjector fragmentInjector) {
        this.component = component;
        this.fragmentInjector = fragmentInjector;
    }

    /** The view-model factory maker of an activity or fragment component. */
    public static DefaultViewModelFactories.InternalFactoryFactory factoryFactory(AppComponent component, FragmentInjector fragmentInjector) {
        // A new builder is made for each factory, bound to the given retained component; KEYS is
        // an immutable singleton set shared by all of them.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(KEYS, new ViewModelBuilder(component, fragmentInjector));
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Only the app component goes into the view-model component.
        return new ViewModelInjector(component);
    }
}
