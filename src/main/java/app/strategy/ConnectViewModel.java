/*
 * Two LiveData values for the screen to observe. address starts as an empty string; statusText
 * starts with no value, so its observers get nothing until one is set.
 */
package app.strategy;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import presenter.Presenter;

/**
 * The platform connect screen's view model: the address typed in its input and the connection's
 * status, shown as its title.
 */
public final class ConnectViewModel extends Presenter {
    public final MutableLiveData<String> address = new MutableLiveData<>("");
    public final MutableLiveData<String> statusText = new MutableLiveData<>();

    public ConnectViewModel(Application application) {
        super(application);
    }
}
