package app.di;

import W.n_2;

public final class AppComponent
    implements
        ApplicationInjector,
        q2.a_2,
        t2.c_2,
        v2.a_2
{
    public final AppComponent self;
    public final n_2 module;
    public final x2.a_2 sharedViewModelProvider;

    public AppComponent(n_2 appModule) {
        this.self = this;
        this.module = appModule;
        // This hands out this before the constructor ends. The provider only stores it and reads
        // module later in get().
        SharedViewModelProvider viewModelFactory = new SharedViewModelProvider(this);
        // Wraps the factory in a provider that starts out uninitialized.
        w2.a_2 cachedProvider = new w2.a_2();
        cachedProvider.b = w2.a_2.c;
        cachedProvider.a = viewModelFactory;
        this.sharedViewModelProvider = cachedProvider;
    }
}
