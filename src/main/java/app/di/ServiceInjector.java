/*
 * Fragment-level component that serves as the injector for several fragment types. It holds the
 * app component and the activity component it was created under, and supplies the view-model
 * factory for those fragments.
 */
package app.di;

import app.text.AuthFragmentInjector;
import app.text.CalculatorFragmentInjector;
import app.text.ConnectPlatformFragmentInjector;
import app.text.OnLineCheckFragmentInjector;
import app.text.SettingFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceInjector
    implements
        AuthFragmentInjector,
        CalculatorFragmentInjector,
        ConnectPlatformFragmentInjector,
        OnLineCheckFragmentInjector,
        SettingFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        FragmentComponent
{
    public final AppComponent component;
    public final ActivityInjector activityInjector;

    public ServiceInjector(AppComponent component, ActivityInjector activityInjector) {
        this.component = component;
        this.activityInjector = activityInjector;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Reaches through the activity component to its retained-scope injector. Fragments
        // therefore get factories built from the same two objects as their activity's factories.
        return ViewModelBuilder.factoryFactory(component, activityInjector.fragmentInjector);
    }
}
