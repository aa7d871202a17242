/*
 * Six bet-type constants; describeHand shows B in one color and every other constant in a second
 * color.
 */
package app.betting;

public enum BetType {
    B,
    P,
    BT,
    PT,
    T,
    D
}
