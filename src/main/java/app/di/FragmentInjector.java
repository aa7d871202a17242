package app.di;

public final class FragmentInjector
    implements
        t2.a_2,
        t2.e_2,
        v2.a_2
{
    public final FragmentInjector self;
    public final AppComponent component;
    public final x2.a_2 delegateProvider;

    /**
     * Each injector builds its own provider, so separate instances never share it.
     */
    public FragmentInjector(AppComponent appComponent) {
        this.self = this;
        this.component = appComponent;
        ObjectFactory objectFactory = new ObjectFactory();
        // Wraps the factory in a provider that starts out uninitialized.
        w2.a_2 cachedProvider = new w2.a_2();
        // Both fields are set before the provider is stored, so the field never holds a
        // half-filled provider.
        cachedProvider.b = w2.a_2.c;
        cachedProvider.a = objectFactory;
        this.delegateProvider = cachedProvider;
    }
}
