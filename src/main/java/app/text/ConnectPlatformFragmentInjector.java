package app.text;

/**
 * The fragment component's side that injects ConnectPlatformFragment (its shared view model).
 */
public interface ConnectPlatformFragmentInjector {
}
