/*
 * Chrome client for ZXSCWebViewActivity's WebView. It keeps the activity but only hands progress
 * updates to the WebChromeClient default.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ZXSCWebViewActivityMyWebViewChromeClient extends WebChromeClient {
    final ZXSCWebViewActivity activity;

    public ZXSCWebViewActivityMyWebViewChromeClient(ZXSCWebViewActivity instance) {
        activity = instance;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }
}
