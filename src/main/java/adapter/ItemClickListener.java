/*
 * ItemAdapter's non-keypad rows call this; position may be -1 while the list changes.
 */
package adapter;

import android.view.View;

/**
 * Told which row of an ItemAdapter was clicked.
 */
public interface ItemClickListener {
    void onItemClick(ItemAdapter adapter, View view, int position);
}
