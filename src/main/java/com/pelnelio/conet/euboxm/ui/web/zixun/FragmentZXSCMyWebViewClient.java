/*
 * Routes link clicks inside FragmentZXSC's WebView and tidies each page once it finishes loading.
 * shouldOverrideUrlLoading matches the URL against text patterns. It shows a toast, reloads in
 * place behind the loading dialog, or opens ZXSCWebViewActivity. When loading finishes,
 * onPageFinished runs script that hides page elements, makes the WebView visible again and closes
 * the dialog.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import zuo.biao.library.util.LogUtil;

public class FragmentZXSCMyWebViewClient extends WebViewClient {
    final FragmentZXSC fragment;

    public FragmentZXSCMyWebViewClient(FragmentZXSC instance){
        fragment = instance;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Only defines hideOther here; the script statements run in order, so if one lookup finds
        // no element, the statements after it do not run.
        view.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByTagName('body')[0].innerHTML;" +
                "document.getElementsByClassName('icon breadcrumb')[0].style.display='none';"+
                "document.getElementsByClassName('block logo')[0].style.display='none';"+
                "document.getElementsByClassName('bottom-part')[0].style.display='none';" +
                "document.getElementsByTagName('footer')[0].style.display='none';" +
                "document.getElementsByTagName('footer')[1].style.display='none';" +
                "document.getElementsByTagName('footer')[2].style.display='none';" +
                "}");

        // Calls the function defined above, so the two loadUrl calls must stay in this order.
        view.loadUrl("javascript:hideOther();");
        // Undoes the hiding done in the 'kaijiang' branch of shouldOverrideUrlLoading, so the page
        // appears only after it has loaded and been trimmed.
        fragment.binding.webView.setVisibility(View.VISIBLE);
        fragment.disMissDialog();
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
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 此方法在新版本中已经被废弃
        LogUtil.d("test", "url:" + url);

        // Branch order matters: a URL that contains both 'video' and 'kaijiang' matches the second
        // branch and only shows the toast, never the in-place load.
        if (url.contains("http://u.xzw.com")) {
            Toast.makeText(fragment.getActivity(), "该功能开发中，敬请期待", Toast.LENGTH_SHORT).show();
        } else if (url.contains("live") || url.contains("video")
                || url.contains("fenxi/index")
                || url.equals("http://m.zhcw.com/ssq/")
                ) {
            Toast.makeText(fragment.getActivity(), "该功能开发中，敬请期待", Toast.LENGTH_SHORT).show();
        } else if (url.contains("kaijiang")) {
            // The WebView is hidden and the dialog shown while the page loads; onPageFinished
            // reverses both.
            fragment.showDialog();
            fragment.binding.webView.setVisibility(View.GONE);
            fragment.binding.webView.loadUrl(url);
        } else {
            // Any other link opens in ZXSCWebViewActivity, which reads the "webUrl" extra and uses
            // the empty "article_title" as its title.
            Intent intent = new Intent(fragment.getActivity(), ZXSCWebViewActivity.class);
            intent.putExtra("webUrl", url);
            intent.putExtra("article_title", "");
            fragment.startActivity(intent);
        }
        // Returns true in every branch, so the WebView never follows a link on its own; only the
        // explicit loadUrl in the 'kaijiang' branch changes this page.
        return true;
    }
}
