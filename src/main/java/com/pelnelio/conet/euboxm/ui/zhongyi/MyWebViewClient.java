/*
 * Page client for FragmentZYXT's WebView, sharing its binding, loadingUrl and counti fields.
 * shouldOverrideUrlLoading takes over every link navigation, counting some URLs and then either
 * loading directly or hiding the WebView behind the loading view first. onPageFinished injects a
 * script that hides two page elements, then shows the WebView again and dismisses the dialog. SSL
 * errors cancel the load.
 */
package com.pelnelio.conet.euboxm.ui.zhongyi;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import zuo.biao.library.util.LogUtil;

public class MyWebViewClient extends WebViewClient {

    private FragmentZYXT fragment;

    public MyWebViewClient(FragmentZYXT fragmentZYXT) {
        this.fragment = fragmentZYXT;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        // Defines hideOther in the page; each getElementsByClassName(...)[0] expects a matching
        // element, and if the first class is absent the script stops there, leaving the second
        // element visible.
        webView.loadUrl("javascript:" +
                "function hideOther() {document.getElementsByTagName('body')" +
                "[0].innerHTML;" +
                "document.getElementsByClassName('other_means')[0].style.display='none';" +
                "document.getElementsByClassName('ad-index-01 clearfix')[0].style.display='none';" +
                "}");

        // Issued as a separate load after the definition so that hideOther exists when it is
        // called.
        webView.loadUrl("javascript:hideOther();");

        // Undoes the hiding done in shouldOverrideUrlLoading's else branch.
        fragment.binding.webView.setVisibility(View.VISIBLE);
        fragment.disMissDialog();
        fragment.binding.loadView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel() stops the load rather than proceeding past the certificate error.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true below means WebView never follows a link by itself, so only the loadUrl
        // calls here navigate, and URLs containing user_agree.html or regards.html are not opened
        // at all.
        fragment.loadingUrl = url;
        LogUtil.d("test","url:"+url);

            if (!url.contains("user_agree.html") && !url.contains("regards.html")){

                // A URL containing both my_ and enter.html counts twice. Example: with counti at
                // 1, an enter.html link makes it 2 and loads normally; the next one makes it 3,
                // which is over 2, so the home URL loads instead and counti returns to 0.
                if (url.contains("my_"))
                    fragment.counti ++;

                if (url.contains("enter.html")){
                    fragment.counti ++;
                    //计数超过2时回到首页并重新计数
                    if (fragment.counti > 2){
                        url = "http://m.ipandatcm.com/";
                        fragment.counti = 0;
                    }
                    // enter.html pages load directly, without the loading dialog or hiding the
                    // WebView.
                    fragment.binding.webView.loadUrl(url);
                }else{
                    // The dialog and loading view shown here are hidden again by onPageFinished.
                    fragment.showDialog();
                    //正确加载
                    fragment.binding.webView.setVisibility(View.GONE);
                    fragment.binding.loadView.setVisibility(View.VISIBLE);
                    fragment.binding.webView.loadUrl(url);
                }
            }

        return  true;
    }
}
