/*
 * Holds the very object Unit.INSTANCE names, so returning either one is identical.
 */
package lang;

import kotlin.Unit;

/**
 * Kotlin's Unit, under the name the licence code (AuthRequest and the countdown) uses.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
