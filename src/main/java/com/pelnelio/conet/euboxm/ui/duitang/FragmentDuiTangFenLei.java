/*
 * Shows mobile web pages inside a single WebView, so that this fragment works as a small in-app
 * browser. loadData configures the WebView, shows a dialog and sets the starting address in
 * webUrl. onResume loads whatever webUrl holds when the network is available, and otherwise shows
 * an error view. A type dialog and a radio group change webUrl, load the new page and, for the
 * dialog, update the title. While a page loads, MyWebViewClient swaps the WebView for a loading
 * view, and after the page finishes it runs script that hides the page's header and footer.
 */
package com.pelnelio.conet.euboxm.ui.duitang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.FragmentWebViewHomeBinding;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Fragment that holds one FragmentWebViewHomeBinding, bound in onCreateView, and reaches it from
 * every listener and client callback, so those callbacks need the view to exist.
 */
@SuppressLint("ValidFragment")
public class FragmentDuiTangFenLei extends BaseFragment {

    private View mView;

    private int counti;

    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_PL3 = "https://m.500.com/datachart/pl3";
    private static final String URL_FC3D = "https://m.500.com/datachart/fc3d";

    private static final String URL_XIN_ZUO = "https://m.xzw.com/fortune/";

    private static final String TAG = "FindFragment";

    private static final String URL_XIN_ZUO_HOME = "https://3g.163.com/touch/sport_sub.html?cid=nba/";


    private static final String URL_NBA_TK = "https://m.baidu.com/sf/vsearch?lid=7350942703488621219&pd=image_content&atn=page&fr=index&tn=vsearch&ss=100&sa=tb&rsv_sug4=2075&inputT=2060&oq=%E4%BD%93%E8%82%B2&word=nba/";
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";

    FragmentWebViewHomeBinding binding;

    /**
     * Returns a new instance with no arguments, so all state starts empty and webUrl stays null
     * until loadData or a selection sets it.
     */
    public static FragmentDuiTangFenLei getInstance() {
        return new FragmentDuiTangFenLei();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWebView() {
        // Installing this client keeps link navigation inside this WebView and drives the show and
        // hide of the loading view.
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());
        //有JS需适配
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Page script can reach the object below under the name local_obj, for example
        // local_obj.showSource(html); JavaScript must be enabled on the line above for this to
        // work.
        binding.webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //webview设置属性
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, compatibility mode lets an HTTPS page load some HTTP subresources
            // such as images; older versions keep the platform default.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        // Together with the wide viewport below, this opens a page zoomed out so that its full
        // width fits the screen.
        binding.webView.getSettings().setLoadWithOverviewMode(true);

        binding.webView.setHorizontalScrollBarEnabled(false);

        binding.webView.getSettings().setUseWideViewPort(true);

        binding.webView.setVerticalScrollBarEnabled(true);

        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                // Only the key-down event is handled, so the matching key-up for the same press
                // falls through to return false.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    if (i == KeyEvent.KEYCODE_BACK) {
                        // When the WebView has history, Back steps one page back and the event is
                        // consumed; with no history it returns false, so the host handles Back as
                        // usual.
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

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {//页面加载完成
            super.onPageFinished(view, url);
            // Defines a script function that hides the elements with ids header and foot; if a
            // page has no element with id header, the script stops at that call and the footer
            // stays visible.
            view.loadUrl("javascript:function hideOther() {document.getElementsByTagName('body')[0].innerHTML;document.getElementById('header').style.display='none';document.getElementById('foot').style.display='none';}");
            view.loadUrl("javascript:hideOther();");
            // After a 300 ms delay the WebView is shown again, the dialog is dismissed and the
            // loading view that onPageStarted showed is hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    /*
                    页面加载完成隐藏进度条
                    * */
                    binding.webView.setVisibility(View.VISIBLE);
                    disMissDialog();
                    binding.loadView.setVisibility(View.GONE);
                }
            }, 300);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hides the WebView while the page loads so that the loading view appears in its
            // place.
            binding.webView.setVisibility(View.GONE);
            binding.loadView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写url跳转的方式

            // Records the intercepted address, which InJavaScriptLocalObj reads later.
            loadingUrl = url;
            if (!url.contains("duitang://")) {
                showDialog();
                binding.webView.setVisibility(View.GONE);
                binding.webView.loadUrl(url);
            }
            // Always returning true means the WebView never navigates on its own; the only loads
            // are those started explicitly on the line above.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        //证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of a page whose certificate fails validation, so that page
            // is never shown.
            handler.cancel();
        }
    }


    /**
     * Last URL seen by shouldOverrideUrlLoading; it stays null until the first link is
     * intercepted.
     */
    String loadingUrl;


    //供页面JS调用的本地对象
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            // Runs on a WebView background thread, not the UI thread, when page script calls
            // local_obj.showSource.
            if (loadingUrl.contains("enter.html")) {
            }
        }
    }

    public class MyWebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Parses the given HTML, swaps content into it and loads the result back into the same WebView
     * after a 200 ms delay.
     */
    private void refreshHtmlContent(final String html) {
        Log.i("网页内容", html);
        //替换页面内容后重新填充到webView中
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //返回新的webView内容

                Document doc = Jsoup.parse(html);
                Elements otherMeans = doc.getElementsByClass("other_means");
                // Only the first element with class other_means has its inner HTML replaced; if
                // there is no such element, the document is reloaded unchanged.
                if (otherMeans.size() > 0) {
                    otherMeans.get(0).html("<span class=\"check01_a\" onclick=\"window.location='/xcview/html/user_agree.html'\">《中医用户注册协议》</span>");
                }
                String newHtml = doc.toString();

                // With a null base URL, the content is loaded as local data rather than from its
                // original address.
                binding.webView.loadDataWithBaseURL(null, newHtml, "text/html", "utf-8", null);

            }
        }, 200);
    }

    /**
     * Holds the most recent type dialog; each call to showTypeDialog replaces it with a newly
     * built one.
     */
    private Dialog mDialog;

    final void showTypeDialog() {
        // The layout is inflated with no parent each time, so each call builds a fresh dialog and
        // new listeners.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_type_layout, null);
        mDialog = new Dialog(getActivity());
        mDialog.setContentView(view);

        TextView tvSSQ = view.findViewById(R.id.tv_ssq);
        TextView tvDLT = view.findViewById(R.id.tv_dlt);
        TextView tvPl3 = view.findViewById(R.id.tv_pl3);
        TextView tvFc3d = view.findViewById(R.id.tv_3d);

        tvSSQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDismiss();
                // Storing the address in webUrl as well as loading it means the next onResume
                // reloads this chart rather than the earlier page.
                webUrl = URL_SSQ;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.kj_ssq));
            }
        });

        tvDLT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDismiss();
                webUrl = URL_DLT;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.kj_dlt));
            }
        });

        tvPl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDismiss();
                webUrl = URL_PL3;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.kj_pl3));
            }
        });

        tvFc3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDismiss();
                webUrl = URL_FC3D;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.kj_3d));
            }
        });


        // The dialog was just created, so it is not yet showing and this check always opens it.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }

    }

    /**
     * Address of the current section, which onResume reloads; loadData, the type dialog and the
     * radio group set it.
     */
    String webUrl;

    @Override
    public void initAttrs() {
        binding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTypeDialog();
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The rb_type button selects the draw-results page; any other checked id selects
                // the place list.
                if (checkedId == R.id.rb_type) {
                    webUrl = URL_KJ;
                    binding.webView.loadUrl(webUrl);
                } else {
                    webUrl = URL_KJ_PLCAE;
                    binding.webView.loadUrl(webUrl);
                }
            }
        });
    }

    /**
     * Assumes showTypeDialog has already assigned mDialog; it is called only from that dialog's
     * own buttons, where this holds.
     */
    final void dialogDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent container, and the view binding is attached to this root before
        // it is returned.
        mView = inflater.inflate(R.layout.fragment_web_view_home, null);

        binding = FragmentWebViewHomeBinding.bind(mView);

        return mView;
    }


    @Override
    public void loadData() {
        showDialog();
        initWebView();
        // Only sets the address; the page is loaded later by onResume once the network check
        // passes.
        webUrl = "https://m.duitang.com/category/";
        binding.tvTitleName.setText("分类");
    }

    public boolean isNetworkConnected(Context context) {
        // A null context, for example when the fragment is detached and getActivity returns null,
        // counts as no connection.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // With no active network, getActiveNetworkInfo returns null and the method falls
                // through to false.
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume either shows the error view or reloads webUrl, so returning to the fragment
        // loads the current section again from the network.
        if (!isNetworkConnected(getActivity())) {
            binding.llError.setVisibility(View.VISIBLE);
        } else {
            binding.llError.setVisibility(View.GONE);
            binding.webView.loadUrl(webUrl);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
