package app.text;

/**
 * The fragment component's side that injects OnLineCheckFragment (its shared view model).
 */
public interface OnLineCheckFragmentInjector {
}
