/*
 * Drives the loading state of the fragment's WebView: onPageStarted hides the page and shows
 * loadView, and onPageFinished injects a script that hides page elements, then reveals the page
 * and dismisses the fragment's dialog 300 ms later. Every link goes through
 * shouldOverrideUrlLoading, which records it in the fragment's loadingUrl first. SSL errors cancel
 * the load.
 */
package com.pelnelio.conet.euboxm.ui.duitang;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
    final  FragmentDuiTangQIPei  fragment;

    public MyWebViewClient(FragmentDuiTangQIPei fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String
            description, String failingUrl) {

    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        fragment.loadingUrl = url;
        if (url.contains("duitang://")) {

        } else {
            fragment.showDialog();
            fragment.binding.webView.setVisibility(View.GONE);
            fragment.binding.webView.loadUrl(url);

        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 隐藏页脚和加载遮罩
        view.loadUrl("javascript:function hideOther() {document.getElementsByTagName('body')[0].innerHTML;" +
                "document.getElementsByTagName('footer')[0].style.display='none';" +
                "document.getElementsByClassName('mloading mloading-full mloading-mask active')[0].style.display='none';" +
                "document.getElementsByTagName('footer')[1].style.display='none';" +
                "}");
        view.loadUrl("javascript:hideOther();");
        // The page stays hidden for 300 ms after finishing, giving the injected script time to run
        // before the WebView is shown; the Handler posts to the looper of the calling UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.binding.webView.setVisibility(View.VISIBLE);
                fragment.disMissDialog();
                fragment.binding.loadView.setVisibility(View.GONE);
            }
        }, 300);

    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.binding.webView.setVisibility(View.GONE);
        fragment.binding.loadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // Cancelling stops the load on any certificate error instead of proceeding.
        handler.cancel();
    }
}
