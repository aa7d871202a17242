package app.agreement;

/**
 * The activity component's side that injects OtherActivity.
 */
public interface OtherActivityComponent {
}
