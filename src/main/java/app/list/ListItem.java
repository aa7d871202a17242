package app.list;

/**
 * A dialog the app shows with a bound view of its own (see app.adapter.ItemBinder).
 */
public interface ListItem {
}
