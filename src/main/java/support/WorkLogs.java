/*
 * Pure string work with no state. The prefix takes 3 of the 23 characters, leaving 20 for the tag.
 */
package support;

/**
 * Log tags in WorkManager's form: "WM-" and the tag, cut so that the whole fits Android's 23
 * characters.
 */
public final class WorkLogs {
    private static final String TAG_PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;

    private WorkLogs() {
    }

    public static String tagWithPrefix(String tag) {
        int room = MAX_TAG_LENGTH - TAG_PREFIX.length();
        // Example: a 25-character tag keeps its first 20 characters. A 20-character tag comes back
        // whole.
        return TAG_PREFIX + (tag.length() >= room ? tag.substring(0, room) : tag);
    }
}
