package generated;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Something that holds a Hilt component (an activity or fragment entry point).
 */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
