/*
 * Holds a list row's nested RecyclerView, its two texts and the WinLossViewModel item they show.
 * The 2 passed up is the number of observed fields the implementation registers.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.strategy.WinLossViewModel;

import base.DataBindingBase;

public abstract class ListItemBinding extends DataBindingBase {
    public final RecyclerView recyclerView;
    public final TextView stakeView;
    public final TextView historyView;
    public WinLossViewModel item;

    public ListItemBinding(View root, RecyclerView list,
                           TextView title, TextView subtitle) {
        super(root, 2);
        this.recyclerView = list;
        this.stakeView = title;
        this.historyView = subtitle;
    }
}
