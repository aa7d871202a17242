package app.di;

import app.text.TextDetailFragmentInjector;
import app.text.TextFragmentInjector;
import app.text.TextInputFragmentInjector;
import app.text.TextListFragmentInjector;
import app.text.TextPreviewFragmentInjector;

/**
 * Keeps both the app component and the activity injector it was created under. The constructor
 * checks neither for null.
 */
public final class ServiceInjector
    implements
        TextFragmentInjector,
        TextInputFragmentInjector,
        TextListFragmentInjector,
        TextPreviewFragmentInjector,
        TextDetailFragmentInjector,
        s2.b_2,
        v2.a_2
{
    public final AppComponent component;
    public final ActivityInjector activityInjector;

    public ServiceInjector(AppComponent component, ActivityInjector activityInjector) {
        this.component = component;
        this.activityInjector = activityInjector;
    }
}
