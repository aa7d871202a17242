/*
 * Adds only a constructor that passes the Application on to Presenter.
 */
package app.strategy;

import android.app.Application;

import presenter.Presenter;

/**
 * The line check screen's view model: its back action only.
 */
public final class OnLineCheckViewModel extends Presenter {
    public OnLineCheckViewModel(Application application) {
        super(application);
    }
}
