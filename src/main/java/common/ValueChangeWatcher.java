package common;

import android.content.Context;

import app.di.AppComponent;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * One class stands in for several small callbacks; kind picks the role of request.
 * 15: supplies App's component (request is the App).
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
