/*
 * Filters log lines by level and hands the rest, with the configured tag, to a printer set; config
 * and printer must be set before the first line.
 */
package core;

import config.LogConfig;
import dialogs.PrinterSet;

/**
 * The app's logger: writes a line of at least the configured level to its printers, under the
 * configured tag.
 */
public final class LoggerImpl {
    public final int kind;
    public LogConfig config;
    public PrinterSet printer;

    public LoggerImpl(int kind) {
        this.kind = kind;
    }

    public void println(int logLevel, String message) {
        // With config.logLevel 4, a line of level 3 is dropped and a line of level 4 is printed.
        if (logLevel >= config.logLevel) {
            printer.println(logLevel, config.tag, message);
        }
    }
}
