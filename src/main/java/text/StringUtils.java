/*
 * Both methods only delegate. trim drops leading and trailing whitespace, and contains with
 * ignoreCase true finds "ABC" inside "xabcx".
 */
package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (StringsKt), under the name the licence code (the authorisation
 * code's input and the temporary-code check) uses.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
