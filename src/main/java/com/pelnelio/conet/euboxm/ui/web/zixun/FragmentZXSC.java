/*
 * Hosts a WebView page in a fragment. onCreateView inflates the layout and keeps its data binding,
 * which the other methods need to be set first. loadData sets up the WebView through initWebView
 * and then loads the home address. The package's listener and client classes each hold this
 * fragment and reach its package-private binding and webUrl fields directly.
 * FragmentZXSCMyWebViewClient decides where each clicked link goes, and
 * FragmentZXSCRadioChangeListener swaps the page when a radio button changes.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.FragmentWebViewHomeBinding;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

/**
 * 网页首页
 */
public class FragmentZXSC extends BaseFragment {
    /**
     * 日志打印
     */
    private static final String TAG = "FindFragment";

    /**
     * 页面view
     */
    private View mView;

    /**
     * DataBinding绑定view
     */
    FragmentWebViewHomeBinding binding;

    private Dialog mDialog;

    /**
     * Last address handed to the WebView: loadData sets it to URL_HOME, and
     * FragmentZXSCRadioChangeListener overwrites it with URL_KJ or URL_KJ_PLCAE before loading.
     */
    String webUrl;

    /**
     * 加载最新彩票开奖结果网址
     */
    static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";

    /**
     * 加载新闻数据网址
     */
    private static final String URL_HOME = "https://m.guokr.com/";

    /**
     * 加载星座运势网址
     */
    private static final String URL_XIN_ZUO = "https://m.xzw.com/fortune/";

    /**
     * 加载分地区彩票开奖结果
     */
    static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";

    /**
     * 关闭对话框
     */
    private void dialogDismiss() {
        // Checks isShowing first, so calling this again after the dialog is closed does nothing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Builds a new fragment on every call, with no arguments bundle attached.
     */
    public static FragmentZXSC getInstance() {
        return new FragmentZXSC();
    }

    /**
     * 初始化WebViewClient数据
     */
    private void initWebView() {
        // Both clients are given this fragment so they can hide and show binding.webView and open
        // or close the loading dialog around page loads.
        binding.webView.setWebViewClient(new FragmentZXSCMyWebViewClient(this));
        binding.webView.setWebChromeClient(new FragmentZXSCMyWebViewChromeClient(this));
        // JavaScript must stay on, because the client's onPageFinished hides page elements by
        // loading javascript: URLs.
        binding.webView.getSettings().setJavaScriptEnabled(true);// 支持javascript
        binding.webView.getSettings().setBlockNetworkImage(false);// 显示网络图片
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setSupportMultipleWindows(true);// setsupportmultiplewindows():方法用来指示web引擎来支持或不支持多设备窗口
        // setMixedContentMode exists only from API 21, so older devices keep the WebView default;
        // the setting blocks plain-HTTP resources inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应单页面排版

        // 缩放至屏幕大小
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // With overview mode and wide viewport set below, the page is laid out at its viewport
        // width and zoomed out to fit the screen.
        binding.webView.setHorizontalScrollBarEnabled(false);// 水平滚动条不显示
        //支持viewport
        binding.webView.getSettings().setUseWideViewPort(true);

        binding.webView.setVerticalScrollBarEnabled(true); // 垂直滚动条显示

        // Lets the back key step through the WebView's history before the fragment receives it.
        binding.webView.setOnKeyListener(new FragmentZXSCKeyListener(this));
    }

    /**
     * 初始化属性设置
     */
    @Override
    public void initAttrs() {
        // The title click listener's onClick is empty, so clicks on llTitle have no effect.
        binding.llTitle.setOnClickListener(new FragmentZXSCTitleClickListener(this));
    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Each radio change replaces webUrl and reloads the WebView with one of the two addresses.
        binding.rgTitle.setOnCheckedChangeListener(new FragmentZXSCRadioChangeListener(this));
    }

    /**
     * 加载数据，请求网络数据
     */
    @Override
    public void loadData() {
        // Clients and settings must be in place before the first loadUrl, or that first load would
        // run without the element hiding and link routing.
        initWebView();
        webUrl = URL_HOME;
        binding.webView.loadUrl(webUrl);

        // The title text is set and then the title view is hidden, so the text is not shown.
        binding.tvTitle.setTitle("首页");
        binding.tvTitle.setVisibility(View.GONE);
    }

    /**
     * 创建fragment
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 创建view，根据布局id，绑定将要输出的数据
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and then bound, so binding and mView refer to the same view
        // tree.
        mView = inflater.inflate(R.layout.fragment_web_view_home, null);
        // 绑定布局
        binding = FragmentWebViewHomeBinding.bind(mView);
        return mView;
    }

    /**
     * 可在这里添加监听、写线程等
     *
     * @param view               View
     * @param savedInstanceState 对应Bundle
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
