package app.di;

import B0.y_2;

import L2.e_2;
import L2.i_2;
import L2.o_2;

import android.app.Application;

import androidx.lifecycle.ViewModelStore;

import com.lorvenor.viewmodel.SharedViewModel;

public final class SharedViewModelProvider implements x2.a_2 {
    public final AppComponent component;

    public SharedViewModelProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    // Builds the shared view model through a fresh store under the default key.
    @Override
    public final Object get() {
        Application application = a.a_2.s(component.module.a);
        // This fails before any store or factory is made.
        if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        // The store is new and empty on every call, so each get() builds a new model. No activity
        // or fragment keeps it.
        ViewModelStore store = new ViewModelStore();
        d1.a_2 factory = new d1.a_2(application, 0);
        e0.a_2 defaultCreationExtras = e0.a_2.b;
        i_2.e(defaultCreationExtras, "defaultCreationExtras");
        K0.i_2 viewModelProvider = new K0.i_2(store, factory, defaultCreationExtras);
        e_2 modelClass = o_2.a(SharedViewModel.class);
        String canonicalName = y_2.v(modelClass);
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default prefix plus the canonical name, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.lorvenor.viewmodel.SharedViewModel".
        return (SharedViewModel) viewModelProvider.j(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }
}
