package com.lorvenor.api;

import android.app.Application;

import app.adapters.AppUtils;
import app.di.ApplicationInjector;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.tencent.mmkv.MMKV;

import common.ValueChangeWatcher;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import locale.LocaleChangeObserver;

public final class App extends Application implements GeneratedComponentManager<Object> {
    public LocaleChangeObserver localeChangeObserver;
    public final ApplicationComponentManager lazy = new ApplicationComponentManager(new ValueChangeWatcher(15, this));
    public boolean initialized = false;

    /**
     * The flag makes the injector lookup run at most once per instance, but super.onCreate is
     * still called every time.
     */
    public final void initOnce() {
        if (!initialized) {
            initialized = true;
            ((ApplicationInjector) lazy.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return lazy.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // This must run first, so that the injector setup and the platform onCreate finish before
        // MMKV and the services are created.
        initOnce();
        MMKV.initialize(this);
        localeChangeObserver = new LocaleChangeObserver(this);
        AppUtils.init(this);
        // global logger setup
        XLog.init(new LogConfiguration.Builder().logLevel(Integer.MAX_VALUE).tag("APP_TAG").build(), new AndroidPrinter());
    }
}
