/*
 * Chrome client for FragmentZXSC's WebView. It keeps the fragment but only hands progress updates
 * to the WebChromeClient default.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FragmentZXSCMyWebViewChromeClient extends WebChromeClient {
    final FragmentZXSC fragment;

    public FragmentZXSCMyWebViewChromeClient(FragmentZXSC instance){
        this.fragment = instance;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }
}
