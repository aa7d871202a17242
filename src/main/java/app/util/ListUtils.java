/*
 * Stateless static helpers: list access counted from the end, plain string joins, and resource
 * text that is checked for null.
 */
package app.util;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small list and text helpers of the engine and the settings.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The n-th element from the end: 1 is the last, 2 the one before it. */
    public static Object elementAt(List list, int n) {
        // Counts back from the size: for a list of 5, n 1 gives index 4 and n 5 gives index 0; any
        // n outside 1 to the size makes List.get throw.
        return list.get(list.size() - n);
    }

    public static String joinPath(String folder, String file) {
        return folder + file;
    }

    /** The number with its sign in front, such as "+3". */
    public static String prefixNumber(int number, String sign) {
        return sign + number;
    }

    /** The string resource id of context; expression names the call for the null check. */
    public static String text(Context context, int id, String expression) {
        String text = context.getString(id);
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }
}
