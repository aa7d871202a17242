package app.di;

import app.agreement.AgreementActivityInjector;
import app.agreement.AgreementDetailActivityInjector;

/**
 * Keeps the app component and the fragment injector it was built with. Neither is checked for
 * null.
 */
public final class ActivityInjector
    implements
        AgreementActivityInjector,
        AgreementDetailActivityInjector,
        s2.a_2,
        t2.g_2,
        v2.a_2
{
    public final ActivityInjector self;
    public final AppComponent component;
    public final FragmentInjector fragmentInjector;

    public ActivityInjector(AppComponent component, FragmentInjector fragmentInjector) {
        this.self = this;
        this.component = component;
        this.fragmentInjector = fragmentInjector;
    }
}
