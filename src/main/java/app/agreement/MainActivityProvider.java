/*
 * Zero-argument supplier that returns one of MainActivity's view-model inputs, chosen by id: 0
 * gives the default factory, 1 the view model store, and any other id the default creation extras.
 * Together these are the three parts a ViewModelProvider needs to build view models scoped to the
 * activity.
 */
package app.agreement;

import com.lorvenor.activity.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityProvider extends Lambda implements Function0 {
    public final int id;
    public final MainActivity activity;

    public MainActivityProvider(MainActivity mainActivity, int id) {
        super(0);
        this.id = id;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
