/*
 * Drives the login screen. initView writes the app name, version name and a fixed about string
 * into the title, and initBinding gives the view model and the fragment itself to the generated
 * binding. onClick clears the input or, on confirm, checks the trimmed input, shows a loading
 * dialog and launches an AuthRequest coroutine in the view model's scope. Success and error
 * callbacks bound to this fragment receive its result.
 */
package com.lorvenor.fragment;

import logging.Logger;

import view.DialogDismissListener;

import text.StringUtils;

import app.binding.AuthBinding;
import app.binding.AuthBindingImpl;

import async.Coroutines;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.text.HiltAuthBaseFragment;

import com.lorvenor.app.R;
import com.lorvenor.viewmodel.SharedViewModel;

import viewmodels.AuthRequest;
import app.strategy.AuthViewModel;

import dialog.DialogRunnable;
import dialog.LoadingDialog;

import holders.ViewModelStoreHolder;

import functions.BoundCallback;

import app.adapters.AppUtils;

/**
 * 用户登录认证
 */
public final class AuthFragment extends HiltAuthBaseFragment<AuthBinding, AuthViewModel> {
    public SharedViewModel sharedViewModel;
    public final int layoutId = R.layout.fragment_auth;
    public final Class viewModelClass = AuthViewModel.class;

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
        AuthBinding dataBinding = getBinding();
        String applicationName = requireContext().getString(R.string.app_name);
        Context context = requireContext();
        // Starts empty so the title still builds when the lookup fails or the package has no
        // version name.
        String appVersionName = "";
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            appVersionName = versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            String message = "获取应用版本名称失败: " + e.getMessage();
            // Checked before Logger.instance is used; App.onCreate is where that instance is set.
            Logger.assertInitialized();
            Logger.instance.println(Log.ERROR, message);
        }
        // Example: app name A and version 1.2 give "A V1.2 " followed by the about string.
        String aboutBind =
                applicationName + " V" + appVersionName + " " + requireContext().getString(R.string.about_what);
        dataBinding.titleView.setText(aboutBind);
    }

    @Override
    public final void initBinding() {
        AuthBinding dataBinding = getBinding();
        AuthViewModel authViewModel = getViewModel();
        AuthBindingImpl bindingImpl = (AuthBindingImpl) dataBinding;
        bindingImpl.viewModel = authViewModel;
        // Each variable is set, then its dirty bit is ORed in under the binding's lock, and
        // finally the change is announced and a rebind requested. viewModel uses bit 2 and
        // fragment uses bit 1, so the two updates do not clear each other.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(4);
        bindingImpl.requestRebind();
        // The same binding object as above, cast again to set the fragment variable.
        AuthBindingImpl fragmentBinding = (AuthBindingImpl) getBinding();
        fragmentBinding.fragment = this;
        synchronized (fragmentBinding) {
            fragmentBinding.mDirtyFlags |= 1L;
        }
        fragmentBinding.notifyPropertyChanged(2);
        fragmentBinding.requestRebind();
    }

    public final void onClick(final int id) {
        if (id == R.id.delete) {

            getBinding().input.setText("");
        } else if (id == R.id.yes) {
            Editable input = getBinding().input.getText();
            // Trimming turns whitespace-only input into an empty string, so "   " triggers the
            // toast, while "  abc " is sent as "abc".
            String value = StringUtils.trim(input).toString();
            if (value.length() == 0) {
                Toast.makeText(requireContext(), requireContext().getString(R.string.prohibit_space), Toast.LENGTH_SHORT).show();
                return;
            }
            if (value.length() > 0) {
                LoadingDialog dialog = LoadingDialog.show("");
                dialog.dismissListener = new DialogDismissListener(6);
                // The dismiss runnable is posted to the UI thread only when the dialog has an
                // implementation object.
                if (dialog.getDialogImpl() != null) {
                    AppUtils.runOnUiThread(new DialogRunnable(dialog, 1));
                }
                AuthViewModel viewModel2 = getViewModel();
                BoundCallback onSuccess = new BoundCallback(2, this);
                ViewModelStoreHolder onError = new ViewModelStoreHolder(5, this);
                // The request runs in the view model's scope, so it is cancelled when that view
                // model is cleared, not when this fragment's view goes away.
                Coroutines.launch(ViewModelKt.getViewModelScope(viewModel2), null, new AuthRequest(onError, viewModel2, value, onSuccess, null), 3);
            }
        }
    }
}
