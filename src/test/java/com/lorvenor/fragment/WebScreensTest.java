/*
 * Drives the two WebView screens. ShadowWebView records the requested URL without fetching it, so
 * page events are delivered by calling the attached WebViewClient by hand and the screen's text is
 * checked after idling.
 */
package com.lorvenor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.ConnectPlatformBinding;
import app.binding.OnLineCheckBinding;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * Nothing is fetched, so this host is never contacted.
     */
    private static final String ADDRESS = "http://line.example/";

    @Test
    public void lineCheckLoadsTheTypedAddressAndShowsThePageTitle() {
        OnLineCheckFragment fragment = ScreenHost.open("fragment_check");
        OnLineCheckBinding binding = fragment.getBinding();
        binding.addressInput.setText(ADDRESS);
        binding.btnAction.performClick();
        // The typed address must reach loadUrl unchanged.
        assertEquals(ADDRESS, shadowOf(fragment.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(fragment.webView).getWebViewClient();
        // The start and finish callbacks are sent in the order a real load would send them.
        client.onPageStarted(fragment.webView, ADDRESS, null);
        client.onPageFinished(fragment.webView, ADDRESS);
        ScreenHost.idle();
        // After the finish callback, the notice view holds the address that was loaded.
        assertEquals(ADDRESS, binding.viewNotice.text);
    }

    @Test
    public void connectLoadsTheTypedAddressAndShowsSuccessOrFailure() {
        ConnectPlatformFragment fragment = ScreenHost.open("fragment_connect");
        ConnectPlatformBinding binding = fragment.getBinding();
        // With no address, the screen opens a MessageDialog and adds no WebView to the container.
        binding.connectButton.performClick();
        ScreenHost.idle();
        assertTrue(BaseDialog.getRunningDialogList().stream().anyMatch(dialog -> dialog instanceof MessageDialog));
        assertEquals(0, binding.container.getChildCount());

        binding.input.setText(ADDRESS);
        binding.connectButton.performClick();
        // The WebView is built on demand and sits inside a FrameLayout that is the container's
        // first child.
        WebView web = (WebView) ((FrameLayout) binding.container.getChildAt(0)).getChildAt(0);
        assertEquals(ADDRESS, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, ADDRESS, null);
        client.onPageFinished(web, ADDRESS);
        ScreenHost.idle();
        assertEquals("Connected", binding.statusView.getText().toString());
        // A proxy answers false to every call. Calling any method that returns something other
        // than a boolean would throw ClassCastException, so reporting the failure must not read
        // the URL. The error argument is null.
        client.onReceivedError(web, (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false), null);
        ScreenHost.idle();
        assertEquals("Connection failed", binding.statusView.getText().toString());
    }
}
