package ui;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * The app's own languages (AppCompat's per-app locales).
 */
public final class LocaleSettings {
    private LocaleSettings() {
    }

    public static void setLocale(LocaleListCompat locales) {
        AppCompatDelegate.setApplicationLocales(locales);
    }
}
