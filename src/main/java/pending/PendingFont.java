/*
 * pending starts true and is cleared through setPending. matches uses Objects.equals, so a null
 * requested typeface matches only a null delivery.
 */
package pending;

import android.graphics.Typeface;

import java.util.Objects;

/**
 * A text that waits for its typeface: pending until the typeface it asked for is delivered.
 */
public final class PendingFont {
    public final Typeface typeface;
    public boolean pending = true;

    public PendingFont(Typeface typeface) {
        this.typeface = typeface;
    }

    public boolean matches(Typeface delivered) {
        return Objects.equals(this.typeface, delivered);
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
