/*
 * Chrome client installed by FragmentZYXT.initWebView; it keeps a fragment reference and passes
 * progress updates unchanged to the default WebChromeClient handling.
 */
package com.pelnelio.conet.euboxm.ui.zhongyi;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebViewChromeClient extends WebChromeClient {

    private FragmentZYXT fragment;

    public MyWebViewChromeClient(FragmentZYXT fragmentZYXT) {
        this.fragment = fragmentZYXT;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

}
