/*
 * Holds only its kind, which is fixed at construction, and has no behaviour.
 */
package strategy;

/**
 * A marker SharedViewModel creates when it starts a sound queue; kind tells which.
 */
public final class StrategyCounter {
    public final int kind;

    public StrategyCounter(int kind) {
        this.kind = kind;
    }
}
