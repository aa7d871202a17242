package app.di;

/**
 * The app component's side that injects App; App has no injected fields.
 */
public interface ApplicationInjector {
}
