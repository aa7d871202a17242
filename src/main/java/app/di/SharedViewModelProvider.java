/*
 * Creates the SharedViewModel for one app component. It takes the Application from the context
 * module, builds a standalone ViewModelProvider over a new empty store with the Android view-model
 * factory, and asks it for the model under the default key. AppComponent wraps this provider in
 * DoubleCheck, so get runs once per component and later callers reuse that result. The store made
 * here is not shared with any activity or fragment store.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import javax.inject.Provider;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import kotlin.jvm.internal.Intrinsics;

import com.lorvenor.viewmodel.SharedViewModel;

public final class SharedViewModelProvider implements Provider {
    public final AppComponent component;

    public SharedViewModelProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    // Builds the shared view model through a fresh store under the default key.
    @Override
    public final Object get() {
        Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
        if (application == null) {
            // Mirrors the non-null rule that generated code applies to values returned from
            // @Provides methods.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        // Because this store is new and empty, the provider never finds an existing model and
        // always creates one through the factory.
        ViewModelStore store = new ViewModelStore();
        ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory(application);
        CreationExtras defaultCreationExtras = CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, factory, defaultCreationExtras);
        Class<SharedViewModel> modelClass = SharedViewModel.class;
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default prefix plus the canonical name, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.lorvenor.viewmodel.SharedViewModel".
        return viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);
    }
}
