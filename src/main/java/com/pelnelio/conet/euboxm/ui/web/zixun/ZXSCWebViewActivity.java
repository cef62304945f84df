/*
 * Shows one web page in its own activity, opened from FragmentZXSC with the page address in the
 * "webUrl" extra and a title in "article_title". onCreate reads both extras and sets the layout
 * before calling super.onCreate. That way the fields and binding exist for anything the base
 * class's onCreate calls. initAttrs configures the WebView, starts the load and sets the title.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.mirko.dbnn.androidutils.upgradelibrary.common.UpgradeManager;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.ActWebViewZcBinding;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;

/**
 * 网页窗体页面
 */
public class ZXSCWebViewActivity extends BaseActivity {

    //网址
    private String webUrl;
    private String articleTitle;
    ActWebViewZcBinding binding;
    private UpgradeManager manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is missing, and that null is later passed to
        // loadUrl and setTitle.
        webUrl = getIntent().getStringExtra("webUrl");
        articleTitle = getIntent().getStringExtra("article_title");

        binding = DataBindingUtil.setContentView(this, R.layout.act_web_view_zc);
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化WebViewClient数据
     */
    private void initWebView() {
        binding.webView.setWebViewClient(new ZXSCWebViewActivityMyWebViewClient(this));
        binding.webView.setWebChromeClient(new ZXSCWebViewActivityMyWebViewChromeClient(this));
        binding.webView.getSettings().setJavaScriptEnabled(true);// 支持javascript
        binding.webView.getSettings().setBlockNetworkImage(false);// 显示网络图片
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setSupportMultipleWindows(true);// setsupportmultiplewindows():方法用来指示web引擎来支持或不支持多设备窗口
        binding.webView.setHorizontalScrollBarEnabled(false);// 水平滚动条不显示
        binding.webView.setVerticalScrollBarEnabled(true); // 垂直滚动条显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Starts the load and then shows the loading dialog; the client's onPageFinished closes
        // it.
        binding.webView.loadUrl(webUrl);
        showDialog();
    }

    /**
     * 初始化属性设置
     */
    @Override
    public void initAttrs() {
        // The page load starts here, not in loadData, which is empty.
        initWebView();
        binding.tvTitle.setTitle(articleTitle);
    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title bar's left button closes the activity instead of stepping back in the WebView.
        binding.tvTitle.setOnLeftClickListener(new ZXSCWebViewActivityBackClickListener(this));
    }

    @Override
    public void loadData() {}
}
