/*
 * Maps layout resource ids to data binding objects. A static table turns each of six layouts into
 * a case number from 1 to 6, and getDataBinder picks the binding class for that case after
 * checking the root view's tag. createDataBinderMappers adds the library's base-adapters mapper
 * alongside this one. A layout missing from the table yields null, while a known layout whose tag
 * does not match throws.
 */
package com.lorvenor.app;

import binding.BinderMapper;
import base.DataBindingBase;

import app.binding.AuthBindingImpl;
import app.binding.ConnectPlatformBindingImpl;
import app.binding.FragmentSettingBinding;
import app.binding.HomeBinding;
import app.binding.ListItemBindingImpl;
import app.binding.OnLineCheckBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // Each value is a case label in getDataBinder, so adding a layout needs a new key here and
        // a matching case below.
        layoutIds = new SparseIntArray(6);
        layoutIds.put(com.lorvenor.app.R.layout.activity_main, 1);
        layoutIds.put(com.lorvenor.app.R.layout.fragment_auth, 2);
        layoutIds.put(com.lorvenor.app.R.layout.fragment_calculator, 3);
        layoutIds.put(com.lorvenor.app.R.layout.fragment_connect_platform, 4);
        layoutIds.put(com.lorvenor.app.R.layout.fragment_on_line_check, 5);
        layoutIds.put(com.lorvenor.app.R.layout.fragment_setting, 6);
    }

    @Override
    public final List createDataBinderMappers() {
        ArrayList result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final DataBindingBase getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, which fails the id > 0 test and falls
        // through to the null return. For example, any layout id not put above gives 0 and so
        // null.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            final Object tag = view.getTag();
            // A known layout with no tag throws before the switch, because each case decides by
            // comparing the tag to a fixed string.
            if (tag == null) throw new RuntimeException("view must have a tag");
            switch (id) {
                case 1: {
                    // Only the exact tag string passes; any other tag throws, and the message
                    // includes the received tag to show which layout variant the view came from.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new HomeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_auth_0".equals(tag)) {
                        return new AuthBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_calculator_0".equals(tag)) {
                        // mapBindings collects 4 views by their position in
                        // ListItemBindingImpl.sViewsWithIds. Index 0 is the root ConstraintLayout,
                        // while indices 3, 2 and 1 go to the constructor as the RecyclerView and
                        // two TextViews, so the constructor's parameter order must match that
                        // table.
                        Object[] views = DataBindingBase.mapBindings(view, 4, ListItemBindingImpl.sViewsWithIds);
                        ListItemBindingImpl binding = new ListItemBindingImpl(view, (RecyclerView) views[3],
                                (TextView) views[2], (TextView) views[1]);
                        // The dirty flags are set to all ones while the tags are cleared, then
                        // replaced with 8 under the binding's lock just before requestRebind. The
                        // first rebind therefore starts from that single bit.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) views[0]).setTag(null);
                        binding.stakeView.setTag(null);
                        binding.historyView.setTag(null);
                        binding.setRootTag(view);
                        synchronized (binding) {
                            binding.mDirtyFlags = 8L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_calculator is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_connect_platform_0".equals(tag)) {
                        return new ConnectPlatformBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_connect_platform is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_on_line_check_0".equals(tag)) {
                        return new OnLineCheckBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_line_check is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new FragmentSettingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout id outside the table, including ids that belong to other modules.
        return null;
    }

}
