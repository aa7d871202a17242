package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value made by initializer on first use, once, safely from any thread (Kotlin's lazy).
 */
public final class LazyValue {
    private final Lazy<Object> value;

    public LazyValue(Function0<Object> initializer) {
        this.value = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return this.value.getValue();
    }
}
