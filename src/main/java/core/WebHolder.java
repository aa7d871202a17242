/*
 * Groups a screen's WebView, progress bar and error view so that setup can be shared; setup needs
 * webView to be set first.
 */
package core;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import web.WebProgressBar;

/**
 * A screen's web page: its WebView, the progress bar drawn over it and an error view (none is
 * made). kind is the screen it serves: 10 the platform connect screen.
 */
public final class WebHolder {
    public final int kind;
    public WebView webView;
    public WebProgressBar progressBar;
    public View errorView;

    public WebHolder(int kind) {
        this.kind = kind;
    }

    /** Readies the WebView for the platform's pages: JavaScript and DOM storage on. */
    public void setup() {
        WebSettings settings = webView.getSettings();
        // A WebView starts with JavaScript and DOM storage off, so both are switched on here.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
