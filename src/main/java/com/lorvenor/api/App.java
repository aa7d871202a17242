/*
 * Sets up process-wide services when the app starts: a generated dependency component, MMKV
 * storage, a locale observer, DialogX and a global logger. onCreate runs initOnce first, then the
 * other setup in a fixed order. The logger setup fills each missing formatter with a default and
 * copies level, tag and border formatter into a LogConfig. It then publishes a LoggerImpl through
 * the static Logger fields, which other screens read when they log.
 */
package com.lorvenor.api;

import android.app.Application;

import app.di.ApplicationInjector;
import logging.Logger;

import com.elvishew.xlog.formatter.border.DefaultBorderFormatter;
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter;
import com.elvishew.xlog.formatter.message.throwable.DefaultThrowableFormatter;
import com.elvishew.xlog.formatter.message.xml.DefaultXmlFormatter;
import com.elvishew.xlog.formatter.stacktrace.DefaultStackTraceFormatter;
import com.elvishew.xlog.formatter.thread.DefaultThreadFormatter;
import com.elvishew.xlog.internal.DefaultsFactory;
import com.elvishew.xlog.internal.Platform;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;

import common.ValueChangeWatcher;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import config.LogConfig;

import core.LoggerImpl;

import dialogs.PrinterSet;

import logconfig.LogConfigBuilder;

import locale.LocaleChangeObserver;

import java.util.HashMap;

public final class App extends Application implements GeneratedComponentManager<Object> {
    public LocaleChangeObserver localeChangeObserver;
    /**
     * Created once per application instance; generatedComponent hands out whatever this manager
     * builds, so every caller shares one component.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ValueChangeWatcher(15, this));
    /**
     * Guards only the first component lookup; later initOnce calls skip it but still reach
     * super.onCreate.
     */
    public boolean initialized = false;

    public final void initOnce() {
        if (!initialized) {
            initialized = true;
            ((ApplicationInjector) componentManager.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Runs first so the component exists and the platform onCreate has run before the
        // libraries below are initialized with this context.
        initOnce();
        MMKV.initialize(this);
        localeChangeObserver = new LocaleChangeObserver(this);
        DialogX.init(this);
        // global logger setup
        LogConfigBuilder builder = new LogConfigBuilder();
        builder.logLevel = Integer.MAX_VALUE;
        builder.tag = "APP_TAG";
        // Each null check keeps a formatter already on the builder and gives a default only to one
        // that is missing.
        if (builder.jsonFormatter == null) {
            builder.jsonFormatter = new DefaultJsonFormatter();
        }
        if (builder.xmlFormatter == null) {
            builder.xmlFormatter = new DefaultXmlFormatter();
        }
        if (builder.throwableFormatter == null) {
            builder.throwableFormatter = new DefaultThrowableFormatter();
        }
        if (builder.threadFormatter == null) {
            builder.threadFormatter = new DefaultThreadFormatter();
        }
        if (builder.stackTraceFormatter == null) {
            builder.stackTraceFormatter = new DefaultStackTraceFormatter();
        }
        if (builder.borderFormatter == null) {
            builder.borderFormatter = new DefaultBorderFormatter();
        }
        if (builder.objectFormatters == null) {
            // The built-in object formatters are copied into a new HashMap, so changes to the
            // builder's map leave the factory's map untouched.
            builder.objectFormatters = new HashMap<>(DefaultsFactory.builtinObjectFormatters());
        }
        // Only level, tag and border formatter reach the LogConfig; the other formatters filled
        // above stay on the builder.
        LogConfig config = new LogConfig();
        config.logLevel = builder.logLevel;
        config.tag = builder.tag;
        config.borderFormatter = builder.borderFormatter;
        Printer[] printers = {new AndroidPrinter()};
        // A second initialization only logs a warning and then goes on to replace the logger.
        if (Logger.initialized) {
            Platform.get().warn("XLog is already initialized, do not initialize again");
        }
        Logger.initialized = true;
        PrinterSet printerSet = new PrinterSet(13);
        printerSet.printers = printers;
        LoggerImpl logger = new LoggerImpl(5);
        logger.config = config;
        logger.printer = printerSet;
        // The instance is published only after its config and printer set are assigned, so readers
        // of Logger.instance get a fully filled logger.
        Logger.instance = logger;
    }
}
