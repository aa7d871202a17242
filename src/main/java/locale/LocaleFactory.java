package locale;

import androidx.core.os.LocaleListCompat;

/**
 * Locale lists from language tags.
 */
public final class LocaleFactory {
    private LocaleFactory() {
    }

    /** The locales of languageTags, comma-separated BCP 47 tags such as "zh" or "en,fil". */
    public static LocaleListCompat create(String languageTags) {
        return LocaleListCompat.forLanguageTags(languageTags);
    }
}
