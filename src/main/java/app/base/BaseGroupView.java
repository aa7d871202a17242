/*
 * A concrete holder for rows that need no fields of their own; the view is inflated against parent
 * so its layout params apply.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row holder whose view is the layout layoutId, inflated for parent without attaching it.
 */
public class BaseGroupView extends RecyclerView.ViewHolder {
    public BaseGroupView(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
