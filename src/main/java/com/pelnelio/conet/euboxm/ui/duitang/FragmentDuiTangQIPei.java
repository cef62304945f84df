/*
 * Hosts a WebView that shows a fixed set of web pages and lets the user switch among them.
 * loadData configures the WebView through initWebView and sets a default webUrl, but pages are
 * loaded by onResume, and only when isNetworkConnected passes; otherwise the error layout is shown
 * instead. The radio group and the type dialog each replace webUrl and load it at once, so the
 * next resume reloads that choice. binding and loadingUrl are package-visible state shared with
 * MyWebViewClient, which toggles webView and loadView around each load, and with
 * InJavaScriptLocalObj.
 */
package com.pelnelio.conet.euboxm.ui.duitang;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.FragmentWebViewHomeBinding;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FragmentDuiTangQIPei extends BaseFragment {


    /**
     * URL_SSQ through URL_FC3D are the four targets of the type dialog; each option stores one in
     * webUrl before loading it.
     */
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_PL3 = "https://m.500.com/datachart/pl3";
    private static final String URL_FC3D = "https://m.500.com/datachart/fc3d";
    private static final String URL_NBA_TK = "https://m.baidu.com/sf/vsearch?lid=7350942703488621219&pd=image_content&atn=page&fr=index&tn=vsearch&ss=100&sa=tb&rsv_sug4=2075&inputT=2060&oq=%E4%BD%93%E8%82%B2&word=nba/";
    private static final String URL_XIN_ZUO = "https://m.xzw.com/fortune/";
    /**
     * URL_KJ and URL_KJ_PLCAE are the two targets of the title radio group.
     */
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    private static final String URL_XIN_ZUO_HOME = "https://3g.163.com/touch/sport_sub.html?cid=nba/";
    private static final String TAG = "FindFragment";
    private View mView;
    /**
     * Replaced by a new Dialog on every showTypeDialog call; dialogDismiss is reached only from
     * that dialog's own option listeners, so it is set by then.
     */
    private Dialog mDialog;
    private int counti;
    /**
     * Written by MyWebViewClient.shouldOverrideUrlLoading for each intercepted navigation and read
     * by InJavaScriptLocalObj.showSource.
     */
    String loadingUrl;
    /**
     * Set in onCreateView and left package-visible so the WebView clients can switch webView and
     * loadView visibility directly.
     */
    FragmentWebViewHomeBinding binding;

    /**
     * The page that onResume reloads; it holds the last choice made through loadData, the radio
     * group or the type dialog, not links followed inside the page.
     */
    String webUrl;

    public static FragmentDuiTangQIPei getInstance() {
        return new FragmentDuiTangQIPei();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_web_view_home, null);
        // Binds to the view inflated just above instead of inflating the layout a second time.
        binding = FragmentWebViewHomeBinding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called from loadData, so both clients and the local_obj bridge are in place before onResume
     * issues the first loadUrl.
     */
    private void initWebView() {

        binding.webView.setWebViewClient(new MyWebViewClient(this));
        binding.webView.setWebChromeClient(new MyWebViewChromeClient(this));

        binding.webView.getSettings().setJavaScriptEnabled(true);//设置js可用
        // Page scripts reach InJavaScriptLocalObj as window.local_obj; only its
        // @JavascriptInterface methods are callable from JavaScript.
        binding.webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);

//        优化webview的缓存
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, HTTP subresources requested by an HTTPS page are blocked rather
            // than loaded.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Single-column layout together with overview mode and a wide viewport makes pages fit the
        // screen width, so horizontal scrolling is turned off.
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setVerticalScrollBarEnabled(true);

        // Consumes BACK only on ACTION_DOWN while the WebView has history; otherwise it returns
        // false and the key falls through to the activity.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Parses the HTML with Jsoup, rewrites the first "other_means" element and reloads the result
     * as data; the 200 ms delay is posted on the WebView's own message queue.
     */
    private void refreshHtmlContent(final String html) {
        Log.i("网页内容", html);
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Document document = Jsoup.parse(html);

                //用户协议
                Elements regTip = document.getElementsByClass("other_means");
                // Only the first matching element is rewritten; with no match the document is
                // still serialized and reloaded unchanged.
                if (regTip.size() > 0) {
                    //修改用户协议样式
                    regTip.get(0).html("<span class=\"check01_a\" " +
                            "onclick=\"window.location='/xcview/html/user_agree.html'\">《中医用户注册协议》</span>");
                }
                // Serializes the full document, including the html, head and body wrappers Jsoup
                // adds to fragments.
                String newHtml = document.toString();
                binding.webView.loadDataWithBaseURL(null, newHtml, "text/html", "utf-8", null);
            }
        }, 200);
    }

    /**
     * The dialog shown here is dismissed by MyWebViewClient.onPageFinished once a page has loaded.
     */
    @Override
    public void loadData() {
        showDialog();
        initWebView();
        // Only stored here; the actual load happens in onResume after the network check.
        webUrl = "http://www.shop-portal.example/mob";
        binding.llTitle.setVisibility(View.GONE);
        binding.tvTitleName.setText("首页");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {


        // Checking rb_kj_one loads URL_KJ; any other id, including -1 when the group is cleared,
        // loads URL_KJ_PLCAE.
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_kj_one) {
                    webUrl = URL_KJ;
                    binding.webView.loadUrl(webUrl);
                } else {
                    webUrl = URL_KJ_PLCAE;
                    binding.webView.loadUrl(webUrl);
                }
            }
        });
    }

    @Override
    public void initAttrs() {
        binding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });
    }

    /**
     * Runs on every resume, so coming back to the fragment reloads webUrl rather than keeping the
     * page the user had navigated to inside the WebView.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isNetworkConnected(getActivity())) {
            binding.llError.setVisibility(View.VISIBLE);
        } else {
            binding.llError.setVisibility(View.GONE);
            binding.webView.loadUrl(webUrl);
        }
    }

    /**
     * Returns false for a null context, as when the fragment is not attached, and when there is no
     * active network; otherwise it reports the active network's availability.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Each option dismisses the dialog, stores its URL in webUrl, loads it and sets the title; the
     * view ids map as tv_500 to URL_PL3, tv_lol to URL_DLT, tv_lots to URL_SSQ and tv_ssq to
     * URL_FC3D.
     */
    final void showTypeDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_type, null);
        mDialog = new Dialog(getActivity());
        mDialog.setContentView(view);
        TextView tvPl3 = view.findViewById(R.id.tv_500);
        TextView tvDlt = view.findViewById(R.id.tv_lol);
        TextView tvSsq = view.findViewById(R.id.tv_lots);
        TextView tvFc3d = view.findViewById(R.id.tv_ssq);
        tvPl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                webUrl = URL_PL3;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.str_play_three));
            }
        });
        tvDlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                webUrl = URL_DLT;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.str_dlt));
            }
        });
        tvSsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                webUrl = URL_SSQ;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.str_red_ball));

            }
        });
        tvFc3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                webUrl = URL_FC3D;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.str_fc_three));
            }
        });
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    final void dialogDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
