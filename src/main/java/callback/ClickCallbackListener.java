/*
 * Receives the number of the bound click source that fired.
 */
package callback;

/**
 * Told which bound click source (its number in the layout) was clicked.
 */
public interface ClickCallbackListener {
    void onClick(int sourceId);
}
