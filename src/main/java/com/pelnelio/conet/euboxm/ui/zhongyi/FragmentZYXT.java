/*
 * Hosts a WebView that opens on a fixed home site and lets the user switch pages in two ways: a
 * popup menu of four chart URLs, opened by tapping the title bar, or a radio group choosing
 * between two draw-result URLs. loadData shows the BaseFragment loading dialog, configures the
 * WebView with its clients and loads the home URL, and MyWebViewClient hides that dialog again
 * when a page finishes. The package-visible fields binding, loadingUrl and counti are shared state
 * that the client classes in this package read and write. onCreateView must therefore have set
 * binding before any init or load method runs. webUrl records the URL this fragment most recently
 * asked to load.
 */
package com.pelnelio.conet.euboxm.ui.zhongyi;

import android.app.Dialog;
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

public class FragmentZYXT extends BaseFragment{

    private static final String TAG = "FindFragment";
    /**
     * Built anew on each showTypeDialog call and read by dialogDismiss, so dialogDismiss may only
     * run after showTypeDialog has created it.
     */
    private Dialog mDialog;
    private View mView;

    /**
     * Package-visible so MyWebViewClient can switch webView and loadView visibility and issue
     * loads itself.
     */
    FragmentWebViewHomeBinding binding;

    public static FragmentZYXT getInstance() {
        return new FragmentZYXT();
    }

    /**
     * Holds the last URL passed to MyWebViewClient.shouldOverrideUrlLoading and is read by
     * InJavaScriptLocalObj; it stays null until the first intercepted navigation.
     */
    String loadingUrl ;
    /**
     * Counter kept by MyWebViewClient that starts at 0 and is reset to 0 once it exceeds 2.
     */
    int counti;
    /**
     * The four menu items in showTypeDialog use these four constants, and the radio group in
     * initViews uses URL_KJ and URL_KJ_PLCAE.
     */
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";//双色球
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";//大乐透
    private static final String URL_PL3 = "https://m.500.com/datachart/pl3";//排列三
    private static final String URL_FC3D = "https://m.500.com/datachart/fc3d";//福彩3D
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";//彩票开奖
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";//彩票开奖
    private static final String URL_NBA_TK = "https://m.baidu.com/sf/vsearch?lid=7350942703488621219&pd=image_content&atn=page&fr=index&tn=vsearch&ss=100&sa=tb&rsv_sug4=2075&inputT=2060&oq=%E4%BD%93%E8%82%B2&word=nba/";//NBA体坛
    private static final String URL_XIN_ZUO = "https://m.xzw.com/fortune/";//星座
    private static final String URL_XIN_ZUO_HOME= "https://3g.163.com/touch/sport_sub.html?cid=nba/";//NBA
   String webUrl;


    /**
     * Sets the page client, the chrome client, a JavaScript bridge and the page settings; loadData
     * calls it before its first loadUrl so the clients see that first load.
     */
    private void initWebView() {

        binding.webView.setWebViewClient(new MyWebViewClient(this));
        binding.webView.setWebChromeClient(new MyWebViewChromeClient(this));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call local_obj.showSource(...) only because JavaScript is enabled on
        // the line above.
        binding.webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");

        //以下是对装载js的支持的设置
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21, hence the version check; with
            // NEVER_ALLOW an HTTPS page does not load HTTP subresources.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);

        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.getSettings().setUseWideViewPort(true);//支持内容重新布局
        binding.webView.setVerticalScrollBarEnabled(true);

        // Back steps through WebView history while there is any; returning false otherwise, and
        // for every key-up event, leaves the key to the hosting activity.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //表示按返回键 时的操作
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //是否是按下的返回键
                    if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                        binding.webView.goBack();  //后退
                        return true;//已处理
                    }
                }
                return false;
            }
        });
    }

    /**
     * Parses the given HTML with Jsoup, replaces the contents of the first element with class
     * other_means by an agreement link span, and reloads the WebView from the resulting string;
     * when no element has that class the page is reloaded unchanged.
     */
    private void refreshHtmlContent(final String html){
        Log.i("网页内容",html);
        // The Runnable runs on the view's UI thread after 200 ms, where WebView calls must be
        // made.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Document doc = Jsoup.parse(html);

                Elements listContent = doc.getElementsByClass("other_means");
                if(listContent.size()>0){
                    listContent.get(0).html("<span class=\"check01_a\" onclick=\"window.location='/xcview/html/user_agree.html'\">《中医用户注册协议》</span>");
                }

                String contentHtml = doc.toString();
                binding.webView.loadDataWithBaseURL(null,contentHtml,"text/html","utf-8",null);
            }
        },200);

    }

    final void dialogDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Each call inflates menu_layout into a fresh dialog; each of the four items dismisses it,
     * stores its URL in webUrl, loads it and sets the matching title text.
     */
    final void showTypeDialog() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.menu_layout, null);
        mDialog = new Dialog(getActivity());
        mDialog.setContentView(inflate);

        TextView tvSsq = inflate.findViewById(R.id.tv_menu_ssq);
        TextView tvDlt = inflate.findViewById(R.id.tv_menu_dlt);
        TextView tvPl3 = inflate.findViewById(R.id.tv_menu_pl3);
        TextView tvFc3d = inflate.findViewById(R.id.tv_menu_fc3d);

        tvSsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                webUrl = URL_SSQ;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.tv_ssq));
            }
        });

        tvDlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                webUrl = URL_DLT;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.tv_dlt));
            }
        });

        tvPl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                webUrl = URL_PL3;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.tv_pl3));
            }
        });
        tvFc3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
                webUrl = URL_FC3D;
                binding.webView.loadUrl(webUrl);
                binding.tvTitleName.setText(getString(R.string.tv_fc3d));
            }
        });

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the root tag of the XML are not
        // resolved against the container.
        mView = inflater.inflate(R.layout.fragment_web_view_home, null);
        binding = FragmentWebViewHomeBinding.bind(mView);

        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAttrs() {
        // Tapping the title bar opens the chart menu dialog.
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
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Any checked id other than rb_tab_kj_all takes the default branch, including -1
                // when the group is cleared, and loads the place list URL.
                switch (checkedId){
                    case R.id.rb_tab_kj_all:
                        webUrl = URL_KJ;
                        binding.webView.loadUrl(webUrl);
                        break;
                    default:
                        webUrl = URL_KJ_PLCAE;
                        binding.webView.loadUrl(webUrl);
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The matching disMissDialog call is made by MyWebViewClient.onPageFinished once the first
        // page has loaded.
        showDialog();
        initWebView();
        webUrl = "http://m.ipandatcm.com";
        binding.webView.loadUrl(webUrl);//加载web资源
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
