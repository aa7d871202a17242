/*
 * Keeps an adapter's rows in one list that setList replaces whole, and counts the rows from that
 * list.
 */
package app.widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: the rows' data, replaced as a whole.
 */
public abstract class BaseQuickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Object> data = new ArrayList<>();

    /** Shows list in place of the rows before. */
    public void setList(Collection<?> list) {
        // Clearing before adding leaves only the new rows, and the full-change notice makes every
        // row redraw.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
