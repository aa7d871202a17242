/*
 * Fills the settings screen from SharedViewModel and links both view models and the fragment into
 * the generated binding. initView attaches a watcher to each of the four inputs before writing the
 * current shared value into it, so each prefilled value is also passed to that input's watcher. It
 * then sets the screen title from the selected mode. initBinding gives settingViewModel,
 * sharedViewModel and this fragment to FragmentSettingBinding, each time setting a dirty bit,
 * notifying a property id and requesting a rebind. Both paths read sharedViewModel through its
 * getter, so that field must be assigned before either runs.
 */
package com.lorvenor.fragment;

import kotlin.jvm.internal.Intrinsics;

import app.binding.SettingBinding;
import app.binding.FragmentSettingBinding;

import app.text.BaseHiltFragment;
import app.text.SettingsInputWatcher;
import app.text.RatioTextWatcher;

import com.lorvenor.R;
import com.lorvenor.viewmodel.SharedViewModel;

import app.strategy.SettingViewModel;

/**
 * The type arguments make getBinding return a SettingBinding and getViewModel a SettingViewModel;
 * initBinding casts the binding further down to FragmentSettingBinding to reach its variables.
 */
public final class SettingFragment extends BaseHiltFragment<SettingBinding, SettingViewModel> {
    public final int layoutId = R.layout.fragment_setting;
    public final Class<SettingViewModel> viewModelClass = SettingViewModel.class;
    public SharedViewModel sharedViewModel;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Class<SettingViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    /**
     * sharedViewModel has to be assigned before initViews, bindViewModel or updateStatusMessage
     * run. A null field goes to Intrinsics.throwUninitializedPropertyAccessException instead of being returned.
     */
    public final SharedViewModel getSharedViewModel() {
        SharedViewModel sharedViewModel2 = this.sharedViewModel;
        if (sharedViewModel2 != null) {
            return sharedViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
        throw null;
    }

    @Override
    public final void initView() {
        // SettingsInputWatcher ids are 0 for chip, 2 for win stop and 1 for lose stop, so changing
        // one of them changes which setting that input edits. The ratio input uses
        // RatioTextWatcher instead.
        getBinding().settingChip.addTextChangedListener(new SettingsInputWatcher(0, this));
        SettingBinding settingBinding = getBinding();
        Integer chip = (Integer) getSharedViewModel().chip.getValue();
        // A missing chip shows "0" rather than an empty field. The same holds for
        // winStopAmount and loseStopAmount.
        settingBinding.settingChip.setText(chip != null ? String.valueOf(chip) : "0");
        getBinding().settingWinStop.addTextChangedListener(new SettingsInputWatcher(2, this));
        SettingBinding settingBinding2 = getBinding();
        Integer winStopAmount = (Integer) getSharedViewModel().winStopAmount.getValue();
        settingBinding2.settingWinStop.setText(winStopAmount != null ? String.valueOf(winStopAmount) : "0");
        getBinding().settingLoseStop.addTextChangedListener(new SettingsInputWatcher(1, this));
        SettingBinding settingBinding3 = getBinding();
        Integer loseStopAmount = (Integer) getSharedViewModel().loseStopAmount.getValue();
        settingBinding3.settingLoseStop.setText(loseStopAmount != null ? String.valueOf(loseStopAmount) : "0");
        getBinding().settingOdds.addTextChangedListener(new RatioTextWatcher(this));
        SettingBinding settingBinding4 = getBinding();
        // SharedViewModel gives dealerOdds a non-null value when it is built, so an empty ratio
        // field appears only if something has since set it to null. A stored 0.98 is shown as
        // "0.98".
        Double dealerOdds = (Double) getSharedViewModel().dealerOdds.getValue();
        // Unlike the integer inputs, a null ratio passes null to setText and leaves settingOdds empty.
        settingBinding4.settingOdds.setText(dealerOdds != null ? String.valueOf(dealerOdds.doubleValue()) : null);
        // Runs after all four inputs are filled but reads only selectedMode, so its result does
        // not depend on them.
        updateStatusMessage();
    }

    @Override
    public final void initBinding() {
        SettingBinding settingBinding = getBinding();
        SettingViewModel settingViewModel = getViewModel();
        // The cast requires the binding to be the generated FragmentSettingBinding; any other
        // SettingBinding subclass throws ClassCastException here.
        FragmentSettingBinding fragmentSettingBinding = (FragmentSettingBinding) settingBinding;
        fragmentSettingBinding.viewModel = settingViewModel;
        // Each variable has its own dirty bit, updated under the binding's lock: 4096 for
        // viewModel, 2048 for sharedViewModel and 1024 for fragment. Property ids 4, 3 and 2
        // follow the same order, so keep each bit paired with its id.
        synchronized (fragmentSettingBinding) {
            fragmentSettingBinding.dirtyFlags |= 4096;
        }
        fragmentSettingBinding.notifyPropertyChanged(4);
        fragmentSettingBinding.requestRebind();
        FragmentSettingBinding fragmentSettingBinding2 = (FragmentSettingBinding) getBinding();
        // getSharedViewModel throws when the field is unset, so initBinding has the same ordering
        // rule as initView.
        SharedViewModel sharedViewModel2 = getSharedViewModel();
        fragmentSettingBinding2.sharedViewModel = sharedViewModel2;
        synchronized (fragmentSettingBinding2) {
            fragmentSettingBinding2.dirtyFlags |= 2048;
        }
        fragmentSettingBinding2.notifyPropertyChanged(3);
        fragmentSettingBinding2.requestRebind();
        FragmentSettingBinding fragmentSettingBinding3 = (FragmentSettingBinding) getBinding();
        fragmentSettingBinding3.fragment = this;
        synchronized (fragmentSettingBinding3) {
            fragmentSettingBinding3.dirtyFlags |= 1024;
        }
        fragmentSettingBinding3.notifyPropertyChanged(2);
        fragmentSettingBinding3.requestRebind();
    }

    /**
     * Sets settingViewModel.title to the name string of the mode whose id matches selectedMode,
     * for ids 0 to 6, the same names SharedViewModel puts in modeList. Example: selectedMode 3
     * gives mode_yuan_accelerator. A null or out-of-range value leaves the title unchanged.
     */
    public final void updateStatusMessage() {
        Integer mode = (Integer) getSharedViewModel().selectedMode.getValue();
        if (mode != null && mode.intValue() == 0) {
            SettingViewModel settingViewModel = getViewModel();
            String string = getString(R.string.mode_lian_sin);
            settingViewModel.title.setValue(string);
        } else if (mode != null && mode.intValue() == 1) {
            SettingViewModel settingViewModel2 = getViewModel();
            String string2 = getString(R.string.mode_yuan);
            settingViewModel2.title.setValue(string2);
        } else if (mode != null && mode.intValue() == 2) {
            SettingViewModel settingViewModel3 = getViewModel();
            String string3 = getString(R.string.mode_coin);
            settingViewModel3.title.setValue(string3);
        } else if (mode != null && mode.intValue() == 3) {
            SettingViewModel settingViewModel4 = getViewModel();
            String string4 = getString(R.string.mode_yuan_accelerator);
            settingViewModel4.title.setValue(string4);
        } else if (mode != null && mode.intValue() == 4) {
            SettingViewModel settingViewModel5 = getViewModel();
            String string5 = getString(R.string.mode_yuan_free);
            settingViewModel5.title.setValue(string5);
        } else if (mode != null && mode.intValue() == 5) {
            SettingViewModel settingViewModel6 = getViewModel();
            String string6 = getString(R.string.mode_roll);
            settingViewModel6.title.setValue(string6);
        } else if (mode != null && mode.intValue() == 6) {
            SettingViewModel settingViewModel7 = getViewModel();
            String string7 = getString(R.string.mode_borrow_horse);
            settingViewModel7.title.setValue(string7);
        }
    }
}
