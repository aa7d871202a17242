/*
 * Forwards each progress step, 0 to 100, to the holder's bar. contextRef and callback are held but
 * not read here.
 */
package web;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import common.ValueChangeWatcher;
import core.WebHolder;

/**
 * Shows a page's load progress on its holder's bar; callback is the screen's load callback.
 */
public final class ProgressChromeClient extends WebChromeClient {
    public WeakReference<Context> contextRef;
    public WebHolder holder;
    public ValueChangeWatcher callback;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // holder and its bar are plain fields that can be null, so both are checked on every call.
        if (holder != null && holder.progressBar != null) {
            holder.progressBar.setProgress(newProgress);
        }
    }
}
