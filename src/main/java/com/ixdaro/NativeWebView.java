/*
 * Shows a screen that is entirely a WebView, which loads the URL passed in the launching intent's
 * "url" extra.
 */
package com.ixdaro;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class NativeWebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
