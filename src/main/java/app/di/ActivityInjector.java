/*
 * Acts as the activity-level component. It keeps the app component and the retained-scope
 * FragmentInjector it was built with, and passes both on. View-model factories are built from that
 * pair. Each fragment builder gets the app component plus this activity component, so
 * fragment-level objects chain back to the same parents.
 */
package app.di;

import app.agreement.MainActivityComponent;
import app.agreement.OtherActivityComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityInjector
    implements
        MainActivityComponent,
        OtherActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        ActivityComponent
{
    public final ActivityInjector self;
    public final AppComponent component;
    public final FragmentInjector fragmentInjector;

    public ActivityInjector(AppComponent component, FragmentInjector fragmentInjector) {
        this.self = this;
        this.component = component;
        this.fragmentInjector = fragmentInjector;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Uses the retained-scope injector rather than this object, so view models are tied to the
        // retained scope and not to this activity instance.
        return ViewModelBuilder.factoryFactory(component, fragmentInjector);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentBuilder(component, this);
    }
}
