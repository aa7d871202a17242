/*
 * Opens a third-party platform page: a connect click builds a WebView with a thin progress bar for
 * the view model's address and shows it in the binding's container. initView clears
 * sharedViewModel.errorMessage and observes it, and initBinding gives the view model and the
 * fragment to the generated binding. Each connect destroys the previous frame's WebView and builds
 * a fresh frame. Chrome and web view clients sharing one WebHolder are installed, loading starts,
 * and then a StatusWebViewClient replaces the web view client. An empty address shows a tip dialog
 * instead.
 */
package com.lorvenor.fragment;

import common.ValueChangeWatcher;

import holders.ViewModelStoreHolder;

import animation.ProgressCallback;

import listeners.ProgressListener;

import app.binding.ConnectPlatformBinding;
import app.binding.ConnectPlatformBindingImpl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.text.HiltConnectBaseFragment;
import app.text.ObserverWrapper;
import app.text.StatusWebViewClient;

import web.ProgressChromeClient;
import web.ProgressWebViewClient;
import web.WebProgressBar;

import com.lorvenor.app.R;
import com.lorvenor.viewmodel.SharedViewModel;

import core.WebHolder;

import app.strategy.ConnectViewModel;

import dialog.MaterialDialogBuilder;

import config.DialogConfig;

import java.lang.ref.WeakReference;

/**
 * 三方平台
 */
public final class ConnectPlatformFragment extends HiltConnectBaseFragment<ConnectPlatformBinding, ConnectViewModel> {
    public final int layoutId = R.layout.fragment_connect_platform;
    public final Class viewModelClass = ConnectViewModel.class;
    /**
     * One watcher for the fragment's lifetime; each new chrome client created on connect reports
     * to this same object.
     */
    public final ValueChangeWatcher webLoadCallback = new ValueChangeWatcher(26, this);
    public boolean loaded;
    public SharedViewModel sharedViewModel;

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
        // Cleared before observing, because a LiveData that holds a value delivers it on
        // registration; the observer's first call then sees "" and not an older message.
        sharedViewModel.errorMessage.setValue("");
        // observeForever is not tied to a lifecycle, so this observer stays registered until
        // removeObserver is called on it.
        sharedViewModel.errorMessage.observeForever(new ObserverWrapper(new ViewModelStoreHolder(7, this), 1));
    }

    @Override
    public final void initBinding() {
        ConnectPlatformBinding dataBinding = getBinding();
        ConnectViewModel connectViewModel = getViewModel();
        ConnectPlatformBindingImpl bindingImpl = (ConnectPlatformBindingImpl) dataBinding;
        bindingImpl.viewModel = connectViewModel;
        synchronized (bindingImpl) {
            // viewModel uses bit 0x10 and fragment bit 4, so the two updates mark separate
            // variables.
            bindingImpl.mDirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(4);
        bindingImpl.requestRebind();
        ConnectPlatformBindingImpl fragmentBinding = (ConnectPlatformBindingImpl) getBinding();
        fragmentBinding.fragment = this;
        synchronized (fragmentBinding) {
            fragmentBinding.mDirtyFlags |= 4L;
        }
        fragmentBinding.notifyPropertyChanged(2);
        fragmentBinding.requestRebind();
        getBinding();
    }

    public final void onClick(final int id) {
        if (id == R.id.delete) {
            getBinding().input.setText("");
        } else if (id == R.id.connect) {
            String address = (String) getViewModel().address.getValue();
            // Only an empty address goes to the tip dialog; any other value builds a new frame and
            // loads it.
            if (address == null || address.length() != 0) {
                // A new page: an error of an earlier one no longer counts.
                loaded = false;
                Context context = requireActivity();
                ConnectPlatformBinding dataBinding = getBinding();
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The bar color comes from a resource; a non-zero value is passed as both colors
                // to setColors below.
                int barColor = requireContext().getColor(R.color.white);
                String defaultUrl = (String) getViewModel().address.getValue();
                final WebHolder webHolder = new WebHolder(10);
                FrameLayout frameLayout = new FrameLayout(context);
                webHolder.webView = new WebView(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                frameLayout.addView(webHolder.webView, params);
                WebProgressBar progressView = new WebProgressBar(context, null, 0);
                progressView.screenWidth = 0;
                progressView.currentProgress = 0;
                progressView.started = false;
                progressView.fraction = 0.0F;
                progressView.updateCallback = new ProgressCallback(2, progressView);
                progressView.endListener = new ProgressListener(2, progressView);
                progressView.paint = new Paint();
                progressView.color = Color.parseColor("#32B848");
                progressView.paint.setAntiAlias(true);
                progressView.paint.setColor(progressView.color);
                progressView.paint.setDither(true);
                progressView.paint.setStrokeCap(Paint.Cap.SQUARE);
                // Full display width in pixels, independent of this fragment's layout size.
                progressView.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                float barHeightDp = 3;
                // Converts 3 dp to whole pixels, rounding to nearest. Example: density 2.75 gives
                // 3 * 2.75 + 0.5 = 8.75, truncated to 8 px.
                progressView.lineHeight = (int) (progressView.getContext().getResources().getDisplayMetrics().density * barHeightDp + 0.5F);
                webHolder.progressBar = progressView;
                if (barColor != 0 && barColor != 0) {
                    progressView.setColors(barColor, barColor);
                } else if (barColor != 0) {
                    progressView.setColors(barColor, barColor);
                } else if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
                    WebProgressBar bar = webHolder.progressBar;
                    bar.getClass();
                    bar.setColors(Color.parseColor(null), Color.parseColor(null));
                } else if (!TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
                    WebProgressBar bar = webHolder.progressBar;
                    bar.getClass();
                    bar.setColors(Color.parseColor(null), Color.parseColor(null));
                }
                float density = frameLayout.getContext().getResources().getDisplayMetrics().density;
                WebProgressBar bar = webHolder.progressBar;
                bar.lineHeight = (int) (bar.getContext().getResources().getDisplayMetrics().density * barHeightDp + 0.5F);
                // Same 3 dp formula as lineHeight, so the bar's layout height matches the line it
                // draws; at density 2, 6.5 truncates to 6 px.
                int height = (int) ((barHeightDp * frameLayout.getContext().getResources().getDisplayMetrics().density) + 0.5f);
                // Hidden until loading starts below, where it is made visible.
                webHolder.progressBar.setVisibility(View.GONE);
                // The WebView was added before the bar, so child 0 of every frame is its WebView.
                // The cleanup loop below relies on that when it casts child 0.
                frameLayout.addView(webHolder.progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                // The earlier click's frame goes first, its WebView destroyed.
                for (int i = 0; i < dataBinding.container.getChildCount(); i++) {
                    ((WebView) ((FrameLayout) dataBinding.container.getChildAt(i)).getChildAt(0)).destroy();
                }
                // Only the frames built by earlier clicks are in the container, so after their
                // WebViews are destroyed the new frame becomes the only child.
                dataBinding.container.removeAllViews();
                dataBinding.container.addView(frameLayout, layoutParams);
                webHolder.setup();
                ProgressChromeClient webChromeClient = new ProgressChromeClient();
                // The clients hold the activity through a WeakReference, so they do not keep it
                // alive after it is gone.
                webChromeClient.contextRef = new WeakReference<>(context);
                webChromeClient.holder = webHolder;
                webChromeClient.callback = webLoadCallback;
                webHolder.webView.setWebChromeClient(webChromeClient);
                ProgressWebViewClient webViewClient = new ProgressWebViewClient();
                webViewClient.contextRef = null;
                webViewClient.contextRef = new WeakReference<>(context);
                webViewClient.holder = webHolder;
                webHolder.webView.setWebViewClient(webViewClient);
                TextUtils.isEmpty(null);
                if (!TextUtils.isEmpty(defaultUrl)) {
                    defaultUrl.endsWith("mp4");
                }
                webHolder.webView.loadUrl(defaultUrl);
                WebProgressBar progressBar = webHolder.progressBar;
                // Each load restarts the bar from zero and makes it visible before the first
                // progress callback arrives.
                if (progressBar != null) {
                    progressBar.started = true;
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.fraction = 0.0F;
                    progressBar.animateProgress(false);
                }
                // Hides any error view left in the holder, so a new load does not show an old
                // error.
                View errorView = webHolder.errorView;
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                // Set after loadUrl; a WebView has one WebViewClient, so later page events go to
                // StatusWebViewClient while the progress chrome client stays in place.
                webHolder.webView.setWebViewClient(new StatusWebViewClient(this, StatusWebViewClient.KIND_CONNECT));
            } else {
                MaterialDialogBuilder dialog = MaterialDialogBuilder.create(getString(R.string.accout_tip), getString(R.string.connect_tip));
                DialogConfig config = new DialogConfig();
                // The dialog is centered vertically on screen.
                config.gravity = Gravity.CENTER_VERTICAL;
                dialog.show(config);
            }
        }
    }
}
