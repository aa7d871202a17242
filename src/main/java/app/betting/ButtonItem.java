/*
 * Immutable; ItemAdapter resolves colorRes through the context and shows text, except at position
 * 2.
 */
package app.betting;

/**
 * A key of the calculator's keypad: its colour resource and its text.
 */
public final class ButtonItem {
    public final int colorRes;
    public final String text;

    public ButtonItem(int colorRes, String text) {
        this.colorRes = colorRes;
        this.text = text;
    }
}
