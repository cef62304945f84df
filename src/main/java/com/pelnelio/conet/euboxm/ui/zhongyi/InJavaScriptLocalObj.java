/*
 * Receives calls from page JavaScript under the name local_obj, registered in
 * FragmentZYXT.initWebView, and reads the fragment's loadingUrl.
 */
package com.pelnelio.conet.euboxm.ui.zhongyi;

import android.webkit.JavascriptInterface;

final class InJavaScriptLocalObj {

    private FragmentZYXT fragment;

    InJavaScriptLocalObj(FragmentZYXT fragment) {
        this.fragment = fragment;
    }


    @JavascriptInterface
    public void showSource(String html) {
        if (fragment.loadingUrl.contains("enter.html")){
        }

    }


}
