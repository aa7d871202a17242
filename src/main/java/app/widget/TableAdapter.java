/*
 * Binds each cell of a road grid to a text view. It reads BottomTableModel cells when kind is 0
 * and TableModel cells for any other kind. setNewData swaps in a whole list, and updateItem
 * redraws a single position after the caller changes that entry in place.
 */
package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvenor.R;

import java.util.ArrayList;
import java.util.List;

import app.betting.BetType;
import app.model.BottomTableModel;
import app.model.TableModel;

/**
 * The cells of one road grid. kind 4 is the top road and 2 the centre road (TableModel cells: the
 * side, or its mode text, and any ties joined to it, coloured by side); kind 0 is the bottom road
 * (BottomTableModel cells: the name in its text colour).
 */
public final class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    private List data = new ArrayList();

    public TableAdapter(int kind) {
        this.kind = kind;
    }

    /** Shows data (the view model's own list, so later changes to it show on updateItem). */
    public void setNewData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_road_cell, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        // Kind 0 cells need only their name and colour resource; every other kind is read as a
        // TableModel below.
        if (kind == 0) {
            BottomTableModel cell = (BottomTableModel) data.get(position);
            view.setText(cell.name);
            view.setTextColor(ContextCompat.getColor(view.getContext(), cell.textColor));
            return;
        }
        List types = ((TableModel) data.get(position)).itemTypeList;
        // A cell with no types is an empty slot of the grid and shows blank.
        if (types.isEmpty()) {
            view.setText("");
            return;
        }
        String content = ((TableModel) data.get(position)).content;
        // The mode text, when present, stands in for the first type, and every later type is
        // appended. So types B, T, T with no content show the text of B followed by that of T
        // twice.
        StringBuilder text = new StringBuilder(content.isEmpty() ? String.valueOf(types.get(0)) : content);
        for (int i = 1; i < types.size(); i++) {
            text.append(types.get(i));
        }
        view.setText(text);
        Object side = types.get(0);
        // Only the first type picks the colour: banker red for B, player blue for P, and tie green
        // for anything else.
        int color = side == BetType.B ? R.color.banker_red : side == BetType.P ? R.color.player_blue : R.color.tie_green;
        view.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }
}
