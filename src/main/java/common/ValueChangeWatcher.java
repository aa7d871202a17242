package common;

import android.content.Context;

import app.di.AppComponent;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * One class serves several small callbacks: kind selects what an instance stands for, and request
 * is the object it holds for that kind.
 * <ul>
 * <li>11: content committed through inputcontent.ContentInputConnection; request is its
 * inputcontent.InputContentInfoSource.</li>
 * <li>15: supplies App's component; request is the App.</li>
 * <li>font.FontLoadCallback reads request as the pending.PendingFont that its font is for.</li>
 * </ul>
 * The members of the other kinds (17 ConnectPlatformBindingImpl, 26 ConnectPlatformFragment)
 * switch on kind.
 */
public final class ValueChangeWatcher implements ComponentSupplier {
    public final int kind;
    public final Object request;

    public ValueChangeWatcher(int kind, Object request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public Object get() {
        return new AppComponent(new ApplicationContextModule((Context) request));
    }
}
