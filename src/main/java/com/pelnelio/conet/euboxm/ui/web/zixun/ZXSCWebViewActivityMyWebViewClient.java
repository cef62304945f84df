/*
 * Handles page events for ZXSCWebViewActivity's WebView. Every link click hides the WebView and
 * shows the loading dialog, then lets the WebView load the link itself. When loading finishes,
 * onPageFinished hides page elements through script, shows the WebView and closes the dialog.
 * shouldInterceptRequest answers with an empty response any resource URL that ADFilterTool.hasAd
 * matches.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnelio.conet.euboxm.utils.ADFilterTool;

import zuo.biao.library.util.LogUtil;

public class ZXSCWebViewActivityMyWebViewClient extends WebViewClient {
    final ZXSCWebViewActivity activity;

    public ZXSCWebViewActivityMyWebViewClient(ZXSCWebViewActivity instance) {
        activity = instance;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Hides a different set of elements than the fragment's client ('nav' and 'reply' instead
        // of the breadcrumb and bottom part); a missing element stops the statements after it.
        view.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByTagName('body')[0].innerHTML;" +
                "document.getElementById('nav').style.display='none';"+
                "document.getElementsByClassName('block logo')[0].style.display='none';"+
                "document.getElementsByClassName('reply')[0].style.display='none';"+
                "document.getElementsByTagName('footer')[0].style.display='none';" +
                "document.getElementsByTagName('footer')[1].style.display='none';" +
                "document.getElementsByTagName('footer')[2].style.display='none';" +
                "}");
        view.loadUrl("javascript:hideOther();");
        // Reverses the hiding done in shouldOverrideUrlLoading once the page has loaded.
        activity.binding.webView.setVisibility(View.VISIBLE);
        activity.disMissDialog();
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancels any load that reports a certificate error instead of going on.
        handler.cancel();
    }

    //重写此方法使webview拦截url
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
        // 此方法在新版本中已经被废弃
        LogUtil.d("test", "url:" + url);
        // The view is hidden and the dialog shown before navigating; onPageFinished shows the view
        // again.
        activity.showDialog();
        activity.binding.webView.setVisibility(View.GONE);
        // Returning false lets the WebView load the clicked URL itself in this activity.
        return false;
    }

    /**
     * 过滤网页中的广告请求
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The lower-cased URL is both checked and passed on, so a request for "Page.HTML" is
        // fetched as "page.html".
        String lowerCase = url.toLowerCase();
        if (!ADFilterTool.hasAd(activity,lowerCase)) {
            return super.shouldInterceptRequest(view, lowerCase);

        } else {
            // A response with null MIME type, encoding and data gives the page an empty result in
            // place of the request.
            return new WebResourceResponse(null, null, null);
        }

    }
}
