/*
 * Compares only the language part of the locale, so region and script are ignored. For example,
 * zh-TW and zh-CN both match a Language whose code is "zh".
 */
package settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import app.betting.Language;

/**
 * The language the app shows: its first app locale, else the system's; English when neither is one
 * of the app's languages.
 */
public final class LanguageSettings {
    private LanguageSettings() {
    }

    public static Language currentLanguage() {
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        Locale locale = locales.isEmpty() ? Locale.getDefault() : locales.get(0);
        // Values are checked in declaration order, so the first Language with an equal code wins.
        for (Language language : Language.values()) {
            if (locale != null && language.code.equals(locale.getLanguage())) {
                return language;
            }
        }
        return Language.EN;
    }
}
