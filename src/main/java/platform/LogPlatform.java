package platform;

import com.elvishew.xlog.formatter.message.object.ObjectFormatter;
import com.elvishew.xlog.internal.DefaultsFactory;
import com.elvishew.xlog.internal.Platform;

import java.util.Map;

/**
 * XLog's platform defaults: the built-in object formatters and its warnings.
 */
public final class LogPlatform {
    public static final LogPlatform INSTANCE = new LogPlatform();

    private LogPlatform() {
    }

    public Map<Class<?>, ObjectFormatter<?>> defaultFormatters() {
        return DefaultsFactory.builtinObjectFormatters();
    }

    public void warnReinitialized() {
        Platform.get().warn("XLog is already initialized, do not initialize again");
    }
}
