package listener;

import android.view.View;

import adapter.ItemAdapter;

/**
 * Told that the clickable view inside a row of an ItemAdapter was clicked, and in which row.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(ItemAdapter adapter, View view, int position);
}
