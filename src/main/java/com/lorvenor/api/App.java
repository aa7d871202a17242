package com.lorvenor.api;

import android.app.Application;

import app.adapters.AppUtils;
import app.di.ApplicationInjector;
import logging.Logger;

import com.elvishew.xlog.formatter.border.DefaultBorderFormatter;
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter;
import com.elvishew.xlog.formatter.message.throwable.DefaultThrowableFormatter;
import com.elvishew.xlog.formatter.message.xml.DefaultXmlFormatter;
import com.tencent.mmkv.MMKV;

import common.ValueChangeWatcher;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import config.LogConfig;

import core.LoggerImpl;

import dialogs.PrinterSet;

import logconfig.LogConfigBuilder;

import output.LogPrinter;

import platform.LogPlatform;

import printers.DefaultLogHandler;

import locale.LocaleChangeObserver;

import java.util.HashMap;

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
        LogConfigBuilder builder = new LogConfigBuilder();
        builder.logLevel = Integer.MAX_VALUE;
        builder.tag = "APP_TAG";
        // Each check fills a formatter only while it is still null, so a formatter set earlier on
        // the builder is kept.
        if (builder.textFormatter == null) {
            builder.textFormatter = new DefaultJsonFormatter();
        }
        if (builder.dataFormatter == null) {
            builder.dataFormatter = new DefaultXmlFormatter();
        }
        if (builder.errorFormatter == null) {
            builder.errorFormatter = new DefaultThrowableFormatter();
        }
        if (builder.threadFormatter == null) {
            builder.threadFormatter = new DefaultLogHandler();
        }
        if (builder.traceFormatter == null) {
            builder.traceFormatter = new DefaultLogHandler();
        }
        if (builder.borderFormatter == null) {
            builder.borderFormatter = new DefaultBorderFormatter();
        }
        if (builder.objectFormatters == null) {
            builder.objectFormatters = new HashMap<>(LogPlatform.INSTANCE.defaultFormatters());
        }
        // Only the level, tag and border formatter are copied into the config that the logger
        // receives.
        LogConfig config = new LogConfig();
        config.logLevel = builder.logLevel;
        config.tag = builder.tag;
        config.borderFormatter = builder.borderFormatter;
        LogPrinter[] printers = {new DefaultLogHandler()};
        // A second setup only logs a warning, and the new logger below still replaces
        // Logger.instance.
        if (Logger.initialized) {
            LogPlatform.INSTANCE.warnReinitialized();
        }
        Logger.initialized = true;
        PrinterSet printerSet = new PrinterSet(13);
        printerSet.printers = printers;
        LoggerImpl logger = new LoggerImpl(5);
        logger.config = config;
        logger.printer = printerSet;
        Logger.instance = logger;
    }
}
