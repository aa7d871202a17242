/*
 * A single callback that receives the adapter, the clicked child view and the row's position
 * together.
 */
package listener;

import android.view.View;

import app.widget.BaseQuickAdapter;

/**
 * Told that the clickable view inside a row of an adapter was clicked, and in which row.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
