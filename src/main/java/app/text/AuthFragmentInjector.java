package app.text;

/**
 * The fragment component's side that injects AuthFragment (its shared view model).
 */
public interface AuthFragmentInjector {
}
