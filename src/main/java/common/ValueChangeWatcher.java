package common;

/**
 * One class serves several small callbacks: kind selects what an instance stands for, and request
 * is the object it holds for that kind.
 * <ul>
 * <li>11: content committed through inputcontent.ContentInputConnection; request is its
 * inputcontent.InputContentInfoSource.</li>
 * <li>font.FontLoadCallback reads request as the pending.PendingFont that its font is for.</li>
 * </ul>
 * The members of the other kinds (15 App, 17 ConnectPlatformBindingImpl, 26
 * ConnectPlatformFragment) switch on kind.
 */
public final class ValueChangeWatcher {
    public final int kind;
    public final Object request;

    public ValueChangeWatcher(int kind, Object request) {
        this.kind = kind;
        this.request = request;
    }
}
