/*
 * Immutable carrier; the constructor's message and type parameters are stored as content and kind.
 */
package app.dialog;

/**
 * A dialog the engine asks the screen to show: title, text, kind (0 lose-stop or limit, 1 win-stop,
 * 2 pause) and whether its action restarts the game.
 */
public final class DialogData {
    public final String title;
    public final String content;
    public final int kind;
    public final boolean isStop;

    public DialogData(String title, String message, int type, boolean isStop) {
        this.title = title;
        this.content = message;
        this.kind = type;
        // isStop decides whether DialogActionLambda resets the game when it runs.
        this.isStop = isStop;
    }
}
