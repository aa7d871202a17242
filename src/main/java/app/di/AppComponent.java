/*
 * Root of the injection graph, built once from the application-context module. It owns the lazily
 * created shared view model provider. It starts the retained-scope chain by handing itself to each
 * new ActivityRetainedBuilder. The empty set from getDisableFragmentGetContextFix means no value
 * is contributed for that setting.
 */
package app.di;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

public final class AppComponent
    implements
        ApplicationInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent
{
    public final AppComponent self;
    public final ApplicationContextModule module;
    /**
     * Raw Provider whose get returns Object; readers cast it, as ViewModelInjector does when
     * placing it in its map.
     */
    public final Provider sharedViewModelProvider;

    public AppComponent(ApplicationContextModule appModule) {
        this.self = this;
        this.module = appModule;
        // This hands out this before the constructor ends. The provider only stores it and reads
        // module later in get().
        // Wraps the factory in a provider that starts out uninitialized.
        this.sharedViewModelProvider = DoubleCheck.provider(new SharedViewModelProvider(this));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder on each call, but every retained scope built from it shares this one
        // component and its cached providers.
        return new ActivityRetainedBuilder(this);
    }
}
