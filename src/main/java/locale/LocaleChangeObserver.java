/*
 * Publishes the primary locale through localeData. The value is seeded when the object is built
 * and updated from the application's configuration callbacks.
 */
package locale;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.lifecycle.MutableLiveData;

import java.util.Locale;

/**
 * The app's current locale as LiveData: it changes when the configuration's locale changes.
 */
public final class LocaleChangeObserver implements ComponentCallbacks {
    public final MutableLiveData<Locale> localeData = new MutableLiveData<>();

    public LocaleChangeObserver(Application application) {
        // Seeding the value means an observer gets a locale as soon as it observes, before any
        // configuration change.
        localeData.setValue(application.getResources().getConfiguration().getLocales().get(0));
        application.registerComponentCallbacks(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Locale locale = configuration.getLocales().get(0);
        // Only a different locale is posted. A configuration change such as a rotation keeps the
        // locale, so it does not wake observers.
        if (!locale.equals(localeData.getValue())) {
            localeData.setValue(locale);
        }
    }

    @Override
    public void onLowMemory() {
    }
}
