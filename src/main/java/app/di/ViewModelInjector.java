package app.di;

/**
 * Stores only the app component it is built from.
 */
public final class ViewModelInjector implements s2.e_2, v2.a_2 {
    public final AppComponent component;

    public ViewModelInjector(AppComponent component) {
        this.component = component;
    }
}
