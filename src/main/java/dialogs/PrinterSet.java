/*
 * Fans each log line out to every printer in the array, in array order; printers must be set
 * before the first line.
 */
package dialogs;

import com.elvishew.xlog.printer.Printer;

/**
 * Writes each log line to every printer of the set.
 */
public final class PrinterSet implements Printer {
    public final int kind;
    public Printer[] printers;

    public PrinterSet(int kind) {
        this.kind = kind;
    }

    @Override
    public void println(int logLevel, String tag, String message) {
        for (Printer printer : printers) {
            printer.println(logLevel, tag, message);
        }
    }
}
