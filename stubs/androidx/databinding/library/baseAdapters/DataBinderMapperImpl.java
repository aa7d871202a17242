/*
 * Maps no layouts: lookups give null and no mappers are listed.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.Collections;
import java.util.List;

import base.DataBindingBase;
import binding.BinderMapper;

/**
 * Stand-in for the binding mapper of AndroidX's data-binding adapters library, which is not served
 * here. That library binds no layouts of its own, so this mapper finds none and depends on none.
 */
public final class DataBinderMapperImpl extends BinderMapper {
    @Override
    public List createDataBinderMappers() {
        return Collections.emptyList();
    }

    @Override
    public DataBindingBase getDataBinder(View view, int layoutId) {
        return null;
    }
}
