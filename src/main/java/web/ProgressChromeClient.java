package web;

import android.Manifest;
import android.content.Context;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import common.ValueChangeWatcher;
import core.WebHolder;

/**
 * Shows a page's load progress on its holder's bar; callback may refuse the page a permission (its
 * location) before it is asked for.
 */
public final class ProgressChromeClient extends WebChromeClient {
    public WeakReference<Context> contextRef;
    public WebHolder holder;
    public ValueChangeWatcher callback;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (holder != null && holder.progressBar != null) {
            holder.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback permission) {
        if (callback != null && callback.intercept(origin, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, "location")) {
            permission.invoke(origin, false, false);
            return;
        }
        super.onGeolocationPermissionsShowPrompt(origin, permission);
    }
}
