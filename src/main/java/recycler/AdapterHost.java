package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's adapter; its updater tells the list that the rows changed.
 */
public abstract class AdapterHost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Updater updater = new Updater();

    /** Tells the list that any of its rows may have changed. */
    public final class Updater {
        public void refresh() {
            notifyDataSetChanged();
        }
    }
}
