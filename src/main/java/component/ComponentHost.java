package component;

import android.content.Context;

/**
 * The context an activity's components are being made ready for.
 */
public final class ComponentHost {
    public final Context context;

    public ComponentHost(Context context) {
        this.context = context;
    }
}
