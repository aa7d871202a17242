/*
 * Turns a list into rows of one of two layouts, fixed per adapter by kind: kind 1 binds ButtonItem
 * keys, any other kind binds PlayModel rows. Click listeners are attached once per holder and read
 * the position at click time. A listener field left null makes clicks do nothing.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvenor.R;

import app.betting.ButtonItem;
import app.betting.PlayModel;
import app.widget.BaseQuickAdapter;
import listener.OnItemChildClickListener;

/**
 * The app's list adapter. Kind 1 shows the calculator's keys (ButtonItem): a click on a key goes to
 * onItemChildClickListener. Kind 3 shows the play modes (PlayModel): a click on a row goes to
 * onItemClickListener.
 */
public final class ItemAdapter extends BaseQuickAdapter {
    public final int kind;
    public OnItemChildClickListener onItemChildClickListener;
    public ItemClickListener onItemClickListener;

    public ItemAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on kind, never on viewType, so all rows of one adapter share it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(kind == 1 ? R.layout.item_keypad : R.layout.item_play_mode, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        if (kind == 1) {
            view.findViewById(R.id.key).setOnClickListener(key -> {
                if (onItemChildClickListener != null) {
                    // The position is read at click time, not captured here, because holders are
                    // reused for other rows; it can be NO_POSITION (-1) while the list changes.
                    onItemChildClickListener.onItemChildClick(this, key, holder.getBindingAdapterPosition());
                }
            });
        } else {
            view.setOnClickListener(row -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, row, holder.getBindingAdapterPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (kind == 1) {
            // The cast expects data to hold ButtonItem for kind 1 and PlayModel otherwise; a mixed
            // list throws ClassCastException.
            ButtonItem item = (ButtonItem) data.get(position);
            TextView key = view.findViewById(R.id.key);
            // Position 2 is the undo key (CalculatorItemClickListener), whose item has no text.
            key.setText(position == 2 ? view.getContext().getString(R.string.home_back) : item.text);
            key.setBackgroundColor(view.getContext().getColor(item.colorRes));
        } else {
            PlayModel mode = (PlayModel) data.get(position);
            ((TextView) view.findViewById(R.id.play_mode_name)).setText(mode.name);
            ((ImageView) view.findViewById(R.id.play_mode_icon)).setImageResource(mode.icon);
            // Unselected rows are reset to transparent because holders are recycled, so a row
            // reused from a selected one would otherwise keep the highlight.
            view.setBackgroundColor(mode.isSelect ? view.getContext().getColor(R.color.mode_selected) : Color.TRANSPARENT);
        }
    }
}
