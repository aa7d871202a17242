package app.text;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lorvenor.fragment.ConnectPlatformFragment;
import com.lorvenor.fragment.OnLineCheckFragment;

import app.strategy.ConnectViewModel;

import dialog.DialogRunnable;
import dialog.LoadingDialog;

import tasks.UiTask;

import view.DialogDismissListener;

import base.BaseFragmentVm;

import app.adapters.AppUtils;

/**
 * kind 0 reports to a ConnectPlatformFragment and any other value reports to an
 * OnLineCheckFragment. The fragment passed in must be of that type, or the casts fail.
 */
public final class StatusWebViewClient extends WebViewClient {
    public static final int KIND_PAGE = 0;
    public final int kind;
    public final BaseFragmentVm fragment;

    public StatusWebViewClient(BaseFragmentVm baseFragmentVm, int i) {
        super();
        this.kind = i;
        this.fragment = baseFragmentVm;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        int i = this.kind;
        BaseFragmentVm baseFragmentVm = this.fragment;
        switch (i) {
            case 0:
                super.onPageFinished(webView, str);
                ConnectPlatformFragment connectPlatformFragment = (ConnectPlatformFragment) baseFragmentVm;
                TipDialog.show(connectPlatformFragment.getString(2131820615), WaitDialog.TYPE.SUCCESS);
                // An error sets loaded first, so finishing the page does not overwrite the error
                // status text with the success text.
                if (!connectPlatformFragment.loaded) {
                    ((ConnectViewModel) connectPlatformFragment.getViewModel()).statusText.setValue(connectPlatformFragment.getString(2131820620));
                    break;
                }
                break;
            default:
                super.onPageFinished(webView, str);
                LoadingDialog.dismiss();
                String title = webView != null ? webView.getTitle() : null;
                // A missing or empty title counts as a failed check and only shows a toast. A
                // titled page is handed to the fragment on the UI thread.
                if (title == null || title.length() == 0) {
                    TipDialog.show("检测失败", WaitDialog.TYPE.ERROR);
                } else {
                    OnLineCheckFragment onLineCheckFragment = (OnLineCheckFragment) baseFragmentVm;
                    onLineCheckFragment.requireActivity().runOnUiThread(new UiTask(7, onLineCheckFragment, title));
                }
                break;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        int i = this.kind;
        BaseFragmentVm baseFragmentVm = this.fragment;
        switch (i) {
            case 0:
                super.onPageStarted(webView, str, bitmap);
                LoadingDialog loadingDialog = LoadingDialog.show(((ConnectPlatformFragment) baseFragmentVm).getString(2131820619));
                loadingDialog.dismissListener = new DialogDismissListener(8);
                // The dialog runnable is posted only once the loading dialog has a view.
                if (loadingDialog.getDialogView() != null) {
                    AppUtils.runOnUiThread(new DialogRunnable(loadingDialog, 1));
                    break;
                }
                break;
            default:
                super.onPageStarted(webView, str, bitmap);
                // This dialog is dismissed by onPageFinished or by the WebResourceError variant of
                // onReceivedError.
                LoadingDialog.show("检测中...");
                break;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        int i = this.kind;
        BaseFragmentVm baseFragmentVm = this.fragment;
        switch (i) {
            case 0:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                ConnectPlatformFragment connectPlatformFragment = (ConnectPlatformFragment) baseFragmentVm;
                connectPlatformFragment.loaded = true;
                // Both error callbacks set loaded. The API 26 split lets only one of them show the
                // toast and status for a given error.
                if (Build.VERSION.SDK_INT >= 26) {
                    TipDialog.show(connectPlatformFragment.getString(2131820618), WaitDialog.TYPE.ERROR);
                    ((ConnectViewModel) connectPlatformFragment.getViewModel()).statusText.setValue(connectPlatformFragment.getString(2131820618));
                    break;
                }
                break;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                LoadingDialog.dismiss();
                break;
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        int i2 = this.kind;
        BaseFragmentVm baseFragmentVm = this.fragment;
        switch (i2) {
            case 0:
                super.onReceivedError(webView, i, str, str2);
                ConnectPlatformFragment connectPlatformFragment = (ConnectPlatformFragment) baseFragmentVm;
                connectPlatformFragment.loaded = true;
                // Older platforms only report errors through this callback
                if (Build.VERSION.SDK_INT < 26) {
                    TipDialog.show(connectPlatformFragment.getString(2131820618), WaitDialog.TYPE.ERROR);
                    ((ConnectViewModel) connectPlatformFragment.getViewModel()).statusText.setValue(connectPlatformFragment.getString(2131820618));
                    break;
                }
                break;
            default:
                super.onReceivedError(webView, i, str, str2);
                break;
        }
    }
}
