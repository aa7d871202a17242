package printers;

import com.elvishew.xlog.formatter.Formatter;
import com.elvishew.xlog.formatter.stacktrace.DefaultStackTraceFormatter;
import com.elvishew.xlog.formatter.thread.DefaultThreadFormatter;
import com.elvishew.xlog.printer.AndroidPrinter;

import output.LogPrinter;

/**
 * XLog's defaults in one: the thread and stack-trace formatters, and the printer to Android's log.
 */
public final class DefaultLogHandler implements Formatter, LogPrinter {
    private final DefaultThreadFormatter threadFormatter = new DefaultThreadFormatter();
    private final DefaultStackTraceFormatter stackTraceFormatter = new DefaultStackTraceFormatter();
    private final AndroidPrinter printer = new AndroidPrinter();

    /** Formats a thread, or a stack trace (an array of its elements). */
    @Override
    public String format(Object data) {
        return data instanceof Thread ? threadFormatter.format((Thread) data)
                : stackTraceFormatter.format((StackTraceElement[]) data);
    }

    @Override
    public void println(int logLevel, String tag, String message) {
        printer.println(logLevel, tag, message);
    }
}
