/*
 * Turns a view click into a call on one shared listener with a fixed source number, so a single
 * binding can tell many clickable views apart by that number.
 */
package callback;

import android.view.View;

/**
 * A bound view's click listener: passes its source number on to the binding.
 */
public final class ClickCallback implements View.OnClickListener {
    public final ClickCallbackListener listener;
    public final int sourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }
}
