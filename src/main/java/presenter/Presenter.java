/*
 * closed starts false, and performAction only ever sets it to true. setValue must be called on the
 * main thread, so performAction must be called there too.
 */
package presenter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Base of the screens' view models. performAction is the screen's back/close action: the screen's
 * fragment watches closed and leaves when it turns true.
 */
public class Presenter extends AndroidViewModel {
    public final MutableLiveData<Boolean> closed = new MutableLiveData<>(false);

    public Presenter(Application application) {
        super(application);
    }

    public void performAction() {
        closed.setValue(true);
    }
}
