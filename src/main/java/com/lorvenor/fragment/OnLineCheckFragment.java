/*
 * Runs the line-check screen. initView creates a WebView with JavaScript and DOM storage on and
 * attaches a StatusWebViewClient. Confirm loads the typed address into that WebView. initBinding
 * gives the view model and the fragment to the generated binding. onDestroyView stops the notice
 * marquee so it falls back to centered text, and destroys the WebView.
 */
package com.lorvenor.fragment;

import app.binding.OnLineCheckBinding;
import app.binding.OnLineCheckBindingImpl;

import kotlinx.coroutines.Job;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.text.HiltOnLineCheckBaseFragment;
import app.text.StatusWebViewClient;

import com.lorvenor.app.R;
import com.lorvenor.base.ui.MarqueeView;
import com.lorvenor.viewmodel.SharedViewModel;

import app.strategy.OnLineCheckViewModel;

/**
 * 线路检测界面
 */
public final class OnLineCheckFragment extends HiltOnLineCheckBaseFragment<OnLineCheckBinding, OnLineCheckViewModel> {
    public SharedViewModel sharedViewModel;
    public final int layoutId = R.layout.fragment_on_line_check;
    public final Class viewModelClass = OnLineCheckViewModel.class;
    public WebView webView;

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
        webView = new WebView(requireContext());
        WebSettings settings = webView.getSettings();
        // getSettings results are checked for null before each setting is turned on.
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        if (settings != null) {
            settings.setDomStorageEnabled(true);
        }

        webView.setWebViewClient(new StatusWebViewClient(this, 1));
    }

    @Override
    public final void initBinding() {
        OnLineCheckBinding dataBinding = getBinding();
        OnLineCheckViewModel onLineCheckViewModel = getViewModel();
        OnLineCheckBindingImpl bindingImpl = (OnLineCheckBindingImpl) dataBinding;
        bindingImpl.viewModel = onLineCheckViewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(4);
        bindingImpl.requestRebind();
        OnLineCheckBindingImpl fragmentBinding = (OnLineCheckBindingImpl) getBinding();
        fragmentBinding.fragment = this;
        synchronized (fragmentBinding) {
            fragmentBinding.mDirtyFlags |= 1L;
        }
        fragmentBinding.notifyPropertyChanged(2);
        fragmentBinding.requestRebind();
    }

    public final void onClick(final int id) {
        if (id == R.id.delete) {
            getBinding().addressInput.setText("");
        } else if (id == R.id.yes) {
            String input = getBinding().addressInput.getText().toString();
            // The address is used untrimmed; only a completely empty field is skipped.
            if (input.length() > 0) {
                // The field is null until initView has run, so a click before then does nothing.
                if (webView != null) {
                    webView.loadUrl(input);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        MarqueeView marqueeView = getBinding().viewNotice;

        // Cancelling and clearing scrollJob makes onDraw's isActive test fail, so the invalidate
        // below redraws the notice centered and still.
        Job job = marqueeView.scrollJob;
        if (job != null) {
            job.cancel(null);
        }

        marqueeView.scrollJob = null;
        marqueeView.invalidate();

        // The WebView goes with the view it was made for; initView makes a new one.
        webView.destroy();
    }
}
