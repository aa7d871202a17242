/*
 * Serves as the activity-retained component. It links the app component to the activity builders
 * it creates and owns one retained lifecycle object. The lifecycle comes from delegateProvider,
 * which DoubleCheck caches after the first get. So every call to getActivityRetainedLifecycle on
 * this object returns the same instance, even though ObjectFactory makes a new one per call.
 */
package app.di;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

public final class FragmentInjector
    implements
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent,
        ActivityRetainedComponent
{
    public final FragmentInjector self;
    public final AppComponent component;
    public final Provider delegateProvider;

    public FragmentInjector(AppComponent appComponent) {
        this.self = this;
        this.component = appComponent;
        // Wraps the factory in a provider that starts out uninitialized.
        this.delegateProvider = DoubleCheck.provider(new ObjectFactory());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each ActivityBuilder receives this object, so every activity built from it shares its
        // retained lifecycle.
        return new ActivityBuilder(component, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast is needed because the provider is raw and returns Object.
        return (ActivityRetainedLifecycle) delegateProvider.get();
    }
}
