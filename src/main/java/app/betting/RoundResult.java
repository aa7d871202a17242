/*
 * Five round outcomes; Null is an ordinary enum constant, not Java null.
 */
package app.betting;

// 本局命中情况
public enum RoundResult {
    Null,
    Win,
    Lose,
    Stop,
    AI
}
