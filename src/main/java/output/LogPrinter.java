package output;

import com.elvishew.xlog.printer.Printer;

/**
 * Where log lines are written (an XLog printer).
 */
public interface LogPrinter extends Printer {
}
