/*
 * Holds one shared countdown, made once when the class loads; callers read and replace its job and
 * its seconds left directly.
 */
package app.timer;

import kotlinx.coroutines.Job;

/**
 * The app's one countdown: its running job and the seconds it has left.
 */
public final class CountdownTimer {
    private static final CountdownTimer INSTANCE = new CountdownTimer();

    public Job job;
    public int delay;

    private CountdownTimer() {
    }

    public static CountdownTimer getInstance() {
        return INSTANCE;
    }
}
