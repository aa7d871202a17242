/*
 * Called when a two-way bound view changes, so its value can be copied back.
 */
package databinding;

/**
 * Told when a two-way bound view changes its value, so the binding can write it back.
 */
public interface BindingChangeListener {
    void onCheckedChanged();
}
