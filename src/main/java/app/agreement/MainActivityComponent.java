package app.agreement;

/**
 * The activity component's side that injects MainActivity.
 */
public interface MainActivityComponent {
}
