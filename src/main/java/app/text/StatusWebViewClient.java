/*
 * Reports WebView page progress to one of two fragments by showing dialogs and updating view-model
 * state. For the connect kind, a page start shows a connecting dialog and a finish shows a success
 * tip. Any error marks the fragment as loaded and posts a failure status, which the finish handler
 * then leaves in place. The other kind wraps an online check: it shows a loading dialog while
 * loading and closes it at the end. At finish it either reports failure for a missing title or
 * passes the title to a UI task on the activity's thread.
 */
package app.text;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lorvenor.R;
import com.lorvenor.fragment.ConnectPlatformFragment;
import com.lorvenor.fragment.OnLineCheckFragment;

import dialog.DialogRunnable;
import dialog.LoadingDialog;

import tasks.UiTask;

import view.DialogDismissListener;

import base.BaseFragmentVm;

import app.adapters.AppUtils;

/**
 * kind 0 (KIND_CONNECT) reports to a ConnectPlatformFragment and any other value reports to an
 * OnLineCheckFragment. The fragment passed in must be of that type, or the casts fail.
 */
public final class StatusWebViewClient extends WebViewClient {
    public static final int KIND_CONNECT = 0;
    public final int kind;
    public final BaseFragmentVm fragment;

    public StatusWebViewClient(BaseFragmentVm fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        int i = this.kind;
        BaseFragmentVm baseFragmentVm = this.fragment;
        switch (i) {
            case KIND_CONNECT:
                super.onPageFinished(webView, url);
                ConnectPlatformFragment connectPlatformFragment = (ConnectPlatformFragment) baseFragmentVm;
                TipDialog.show(connectPlatformFragment.getString(R.string.page_loaded), WaitDialog.TYPE.SUCCESS);
                // loaded is set only by the error callbacks, so a page that failed keeps its
                // failure status instead of being marked connected.
                if (!connectPlatformFragment.loaded) {
                    connectPlatformFragment.getViewModel().statusText.setValue(connectPlatformFragment.getString(R.string.connect_success));
                    break;
                }
                break;
            default:
                super.onPageFinished(webView, url);
                LoadingDialog.dismiss();
                String title = webView != null ? webView.getTitle() : null;
                // A null WebView or an empty title is treated as a failed check.
                if (title == null || title.length() == 0) {
                    TipDialog.show("检测失败", WaitDialog.TYPE.ERROR);
                } else {
                    OnLineCheckFragment onLineCheckFragment = (OnLineCheckFragment) baseFragmentVm;
                    // The page title travels to the fragment through a UI task posted on the
                    // activity's thread.
                    onLineCheckFragment.requireActivity().runOnUiThread(new UiTask(7, onLineCheckFragment, title));
                }
                break;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        int i = this.kind;
        BaseFragmentVm baseFragmentVm = this.fragment;
        switch (i) {
            case KIND_CONNECT:
                super.onPageStarted(webView, url, bitmap);
                LoadingDialog loadingDialog = LoadingDialog.show(((ConnectPlatformFragment) baseFragmentVm).getString(R.string.connecting));
                // The dismiss listener is attached right after the dialog is created, before
                // anything else can close it.
                loadingDialog.dismissListener = new DialogDismissListener(8);
                // The follow-up runnable is posted only once the dialog has a view to act on.
                if (loadingDialog.getDialogView() != null) {
                    AppUtils.runOnUiThread(new DialogRunnable(loadingDialog, 1));
                    break;
                }
                break;
            default:
                super.onPageStarted(webView, url, bitmap);
                // Unlike the connect kind, this loading dialog gets no dismiss listener. It is
                // closed by onPageFinished or by the request-based error callback.
                LoadingDialog.show("检测中...");
                break;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        int i = this.kind;
        BaseFragmentVm baseFragmentVm = this.fragment;
        switch (i) {
            case KIND_CONNECT:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                ConnectPlatformFragment connectPlatformFragment = (ConnectPlatformFragment) baseFragmentVm;
                // Marked on every error, whatever the platform version, so a later onPageFinished
                // leaves the status alone.
                connectPlatformFragment.loaded = true;
                // Together with the check in the other overload, this means only one of the two
                // callbacks shows the failure on a given platform.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    TipDialog.show(connectPlatformFragment.getString(R.string.connect_failed), WaitDialog.TYPE.ERROR);
                    connectPlatformFragment.getViewModel().statusText.setValue(connectPlatformFragment.getString(R.string.connect_failed));
                    break;
                }
                break;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Closes the loading dialog for the check kind. The older error overload below
                // does not close it.
                LoadingDialog.dismiss();
                break;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        int i = this.kind;
        BaseFragmentVm baseFragmentVm = this.fragment;
        switch (i) {
            case KIND_CONNECT:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                ConnectPlatformFragment connectPlatformFragment = (ConnectPlatformFragment) baseFragmentVm;
                // Set on every platform, just like in the newer overload, even when no message is
                // shown here.
                connectPlatformFragment.loaded = true;
                // Older platforms only report errors through this callback
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    TipDialog.show(connectPlatformFragment.getString(R.string.connect_failed), WaitDialog.TYPE.ERROR);
                    connectPlatformFragment.getViewModel().statusText.setValue(connectPlatformFragment.getString(R.string.connect_failed));
                    break;
                }
                break;
            default:
                // For the check kind this overload only defers to the base class.
                super.onReceivedError(webView, errorCode, description, failingUrl);
                break;
        }
    }
}
