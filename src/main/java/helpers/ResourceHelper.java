package helpers;

import android.os.Build;

/**
 * The device's Android API level.
 */
public final class ResourceHelper {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private ResourceHelper() {
    }
}
