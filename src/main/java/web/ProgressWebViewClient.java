/*
 * Progress steps come from ProgressChromeClient, and this class sets the bar to 100 once a page
 * finishes.
 */
package web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import core.WebHolder;

/**
 * Finishes its holder's progress bar when a page has loaded.
 */
public final class ProgressWebViewClient extends WebViewClient {
    public WeakReference<Context> contextRef;
    public WebHolder holder;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (holder != null && holder.progressBar != null) {
            // onPageFinished can fire more than once for one load, for example after redirects, so
            // the bar may be set to 100 repeatedly.
            holder.progressBar.setProgress(100);
        }
    }
}
