/*
 * Builds a WebView as the whole screen on each create and loads the web_url string into it, with
 * no further navigation handling.
 */
package com.meldelix.zg;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the site whose address res/values/strings.xml holds as web_url.
 */
public class WebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.web_url));
    }

}
