/*
 * JavaScript bridge exposed as local_obj; showSource receives page HTML and checks the fragment's
 * loadingUrl for "enter.html".
 */
package com.pelnelio.conet.euboxm.ui.duitang;

import android.webkit.JavascriptInterface;

final class InJavaScriptLocalObj {
    FragmentDuiTangQIPei fragment;
    InJavaScriptLocalObj(FragmentDuiTangQIPei fragment) {
        this.fragment = fragment;
    }
    @JavascriptInterface
    public void showSource(String html) {
        if (fragment.loadingUrl.contains("enter.html")) {
        }
    }
}
