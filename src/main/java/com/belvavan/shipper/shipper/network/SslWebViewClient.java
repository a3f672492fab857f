package com.belvavan.shipper.shipper.network;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for the https pages (activities, insurance statements): a certificate error does
 * not stop the page, it goes on loading.
 */
public class SslWebViewClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.proceed();
    }
}
