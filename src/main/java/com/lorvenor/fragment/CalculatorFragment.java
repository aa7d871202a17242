/*
 * Runs the calculator screen. initView fills a three-column grid with the view model's buttons and
 * routes item-child clicks and the back key to this fragment. It also shows a dialog whenever the
 * view model's dialog LiveData changes. initBinding binds the WinLossViewModel and gives it its
 * own copy of the shared game-play settings, so sharedViewModel must already be set when it runs.
 */
package com.lorvenor.fragment;

import holders.ViewModelStoreHolder;

import adapter.ItemAdapter;

import app.binding.ListItemBinding;
import app.binding.ListItemBindingImpl;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import app.text.CalculatorItemClickListener;
import app.text.HiltCalculatorBaseFragment;
import app.text.BackKeyListener;
import app.text.ObserverWrapper;

import com.lorvenor.app.R;
import com.lorvenor.viewmodel.SharedViewModel;

import app.model.GamePlaySettingModel;

import app.strategy.WinLossViewModel;

import logging.Logger;

public final class CalculatorFragment extends HiltCalculatorBaseFragment<ListItemBinding, WinLossViewModel> {
    public SharedViewModel sharedViewModel;
    public final int layoutId = R.layout.fragment_calculator;
    public final Class viewModelClass = WinLossViewModel.class;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final Class getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public final void initView() {
        final ItemAdapter adapter = new ItemAdapter(1);
        getBinding().recyclerView.setAdapter(adapter);
        // 创建一个 GridLayoutManager
        ListItemBinding dataBinding = getBinding();
        requireContext();
        // The span count of 3 lays the buttons out three per row; 12 buttons, for example, fill 4
        // rows.
        dataBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // Adds a divider line between rows of the grid.
        getBinding().recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        adapter.setList(getViewModel().buttons);
        adapter.onItemChildClickListener = new CalculatorItemClickListener(this);
        // 启用焦点并请求焦点
        getBinding().root.setFocusableInTouchMode(true);
        getBinding().root.requestFocus();
        getBinding().root.setOnKeyListener(new BackKeyListener(this));
        WinLossViewModel viewModel = getViewModel();
        ViewModelStoreHolder showDialog = new ViewModelStoreHolder(6, this);
        ObserverWrapper dialogObserver = new ObserverWrapper(showDialog, 0);
        // Observed with this fragment as lifecycle owner, so dialog updates arrive only while the
        // fragment is at least started and stop once it is destroyed.
        viewModel.dialog.observe(this, dialogObserver);
    }

    @Override
    public final void initBinding() {
        ListItemBinding dataBinding = getBinding();
        WinLossViewModel winLossViewModel = getViewModel();
        ListItemBindingImpl bindingImpl = (ListItemBindingImpl) dataBinding;
        bindingImpl.item = winLossViewModel;
        synchronized (bindingImpl) {
            // Bit 4 marks the item variable as changed before the rebind is requested.
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(4);
        bindingImpl.requestRebind();
        WinLossViewModel viewModel = getViewModel();
        // sharedViewModel must be assigned before initBinding runs. A null value fails at the
        // gamePlaySettings read.
        String message = "sharedViewModel: " + sharedViewModel;
        // Logged before the settings read, so a missing sharedViewModel shows up in the log as
        // "sharedViewModel: null" just before the failure.
        Logger.debug(message);
        GamePlaySettingModel sharedSettings = sharedViewModel.gamePlaySettings;
        // Copies each shared setting into a new model, so the calculator holds a separate settings
        // object from sharedViewModel.gamePlaySettings.
        viewModel.settings = new GamePlaySettingModel(sharedSettings.gamePlayModel, sharedSettings.chip, sharedSettings.winStopAmount, sharedSettings.loseStopAmount, sharedSettings.dealerOdds, sharedSettings.dealerOddsSwitch, sharedSettings.riskPause, sharedSettings.aiIntelligent, sharedSettings.sound);
    }
}
