/*
 * Plain public fields with no logic. App fills them and reads them back when it builds XLog's
 * LogConfig.
 */
package logconfig;

import com.elvishew.xlog.formatter.Formatter;
import com.elvishew.xlog.formatter.border.BorderFormatter;
import com.elvishew.xlog.formatter.message.json.JsonFormatter;
import com.elvishew.xlog.formatter.message.object.ObjectFormatter;
import com.elvishew.xlog.formatter.message.throwable.ThrowableFormatter;
import com.elvishew.xlog.formatter.message.xml.XmlFormatter;

import java.util.Map;

/**
 * The settings App gathers for its log (XLog's formatters), before they become a LogConfig.
 */
public final class LogConfigBuilder {
    /**
     * Holds an XLog LogLevel constant.
     */
    public int logLevel;
    public String tag;
    public JsonFormatter jsonFormatter;
    public XmlFormatter xmlFormatter;
    public ThrowableFormatter throwableFormatter;
    public Formatter threadFormatter;
    public Formatter stackTraceFormatter;
    public BorderFormatter borderFormatter;
    /**
     * Each formatter is keyed by the class whose instances it renders.
     */
    public Map<Class<?>, ObjectFormatter<?>> objectFormatters;
}
