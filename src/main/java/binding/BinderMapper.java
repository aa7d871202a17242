/*
 * Looks up the binding class of an inflated layout, asking this mapper first and then the mappers
 * it depends on.
 */
package binding;

import android.view.View;

import java.util.List;

import base.DataBindingBase;

/**
 * Finds the binding class of a bound layout; a mapper may depend on the mappers of libraries.
 */
public abstract class BinderMapper {
    /** The mappers this one depends on. */
    public abstract List createDataBinderMappers();

    /** The binding of view, inflated from layoutId, or null when the layout is not this mapper's. */
    public abstract DataBindingBase getDataBinder(View view, int layoutId);

    /** The binding of view from this mapper or, failing that, from one it depends on. */
    public final DataBindingBase findDataBinder(View view, int layoutId) {
        DataBindingBase binding = getDataBinder(view, layoutId);
        if (binding == null) {
            // Each dependency searches its own dependencies too, depth first, and the first
            // binding found wins; null means no mapper knows the layout.
            for (Object mapper : createDataBinderMappers()) {
                binding = ((BinderMapper) mapper).findDataBinder(view, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return binding;
    }
}
