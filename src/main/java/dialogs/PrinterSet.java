package dialogs;

import output.LogPrinter;

/**
 * Writes each log line to every printer of the set.
 */
public final class PrinterSet implements LogPrinter {
    public final int kind;
    public LogPrinter[] printers;

    public PrinterSet(int kind) {
        this.kind = kind;
    }

    @Override
    public void println(int logLevel, String tag, String message) {
        for (LogPrinter printer : printers) {
            printer.println(logLevel, tag, message);
        }
    }
}
