/*
 * Chrome client that replaces every JavaScript alert from the page with one fixed short toast on
 * the fragment's activity, ignoring the alert's message.
 */
package com.pelnelio.conet.euboxm.ui.duitang;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

public class MyWebViewChromeClient extends WebChromeClient {
    final  FragmentDuiTangQIPei fragment;

    public MyWebViewChromeClient(FragmentDuiTangQIPei fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Returning true tells the WebView the alert is handled, so it draws no alert dialog of its
     * own.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(fragment.getActivity(), "请您先登录", Toast.LENGTH_SHORT).show();
        // The alert is answered, so the page's script goes on.
        result.confirm();

        return true;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
