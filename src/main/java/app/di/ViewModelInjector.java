/*
 * View-model-scoped component whose only job is to give Hilt's view model factory its
 * key-to-provider map. The map is backed by the app component's cached shared view model provider.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelInjector implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {
    public final AppComponent component;

    public ViewModelInjector(AppComponent component) {
        this.component = component;
    }

    /** SharedViewModel by its key: the app's one instance. */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The raw provider is cast to the map's value type. The key is the plain class name,
        // without the default-key prefix used inside SharedViewModelProvider.
        return Collections.singletonMap("com.lorvenor.viewmodel.SharedViewModel", (Provider<ViewModel>) component.sharedViewModelProvider);
    }
}
