/*
 * Adding a constant before existing ones changes their ordinal values.
 */
package app.betting;

/**
 * Kind of a bottom-road cell: empty, a fixed label cell ("1" to "4"), or a recorded Banker, Player
 * or Tie hand.
 */
public enum CellType {
    Empty,
    Default,
    DealerStop,
    PlayerStop,
    HandStop
}
