/*
 * title starts with no value, so observers receive nothing until a mode name is set or posted.
 */
package app.strategy;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import presenter.Presenter;

/**
 * The settings screen's view model: the name of the play mode chosen, shown as its title.
 */
public final class SettingViewModel extends Presenter {
    public final MutableLiveData<String> title = new MutableLiveData<>();

    public SettingViewModel(Application application) {
        super(application);
    }
}
