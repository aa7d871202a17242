package app.text;

/**
 * The fragment component's side that injects SettingFragment (its shared view model).
 */
public interface SettingFragmentInjector {
}
