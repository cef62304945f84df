/*
 * Drives a home tab: it sizes a title bar under the status bar, wires tiles that open list or
 * web-view screens, shows one local banner image and fills a vertical marquee with recent
 * articles. On loadData, queryData asks Bmob for the three newest type "1" articles; dealData
 * caches them and flattens each into a title line and a source line in dataScroll, and msgScroll
 * turns each pair into one marquee item. A category request through OkGo feeds handleResponse,
 * which keeps only entries named in needNames, gives each kept entry the next image from
 * needImageIds, caches the list and refreshes the adapter. needNames and needImageIds must be
 * filled before handleResponse or initData reads them.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style18;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.velvalix.ticketsystem.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import zuo.biao.library.util.StatusBarUtil;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.fragment.style20.HomeRecyclerViewAdapterStyle20;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle18Binding;
import com.pelnelio.conet.euboxm.net.bean.BannerModel;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.HomeBanner;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.activity.QureListActivity;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.ui.style12.KJGridActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;
import com.pelnelio.conet.euboxm.view.UPMarqueeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuo.biao.library.util.LogUtil;

public class FragmentOneStyle18 extends BaseFragment {
    /**
     * Bound in onCreateView, so any method touching views must run after the view exists.
     */
    FragmentOneStyle18Binding binding;
    /**
     * 中奖结果的查询链接
     */
    private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";
    private static final String TAG = "FindFragment";
    private View mView;

    HomeRecyclerViewAdapterStyle20 adapter;
    /**
     * Flat list holding two strings per article, title then source line; msgScroll reads it in
     * pairs.
     */
    private List<String> dataScroll = new ArrayList<>();
    /**
     * Marquee item views rebuilt by msgScroll on every call; cleared first so repeated loads do
     * not pile up items.
     */
    List<View> views = new ArrayList<>();


    private List<HomeBanner> banners = new ArrayList<>();
    /**
     * Category entries shown by the adapter; handleResponse clears and refills it in place, so the
     * adapter keeps seeing the same list object.
     */
    List<ClassBean> datas = new ArrayList<>();

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    private Handler handler = new Handler();


    /**
     * Names allowed through by handleResponse, filled from the mydictionary string array.
     */
    List<String> needNames = new ArrayList<>();
    /**
     * Image resources handed out by position: initData reads indices 0 to 6, and handleResponse
     * gives the n-th matching entry index n.
     */
    List<Integer> needImageIds = new ArrayList<>();


    /**
     * A null list is ignored, leaving the cache and marquee as they were. For three articles
     * dataScroll ends with six strings, giving three marquee items.
     */
    final void dealData(List<_Article> articles) {
        if (articles != null) {
            // Caches the raw articles before the marquee is rebuilt; getArticle reads them back
            // from this cache.
            CacheManager.HomeArticle.set(articles);
            dataScroll.clear();
            //每篇文章依次存入标题和来源两行
            for (_Article article : articles) {
                dataScroll.add(article.getTitle());
                dataScroll.add(getString(R.string.article_form, article.getArticleForm()));
            }
            msgScroll();
        }
    }

    /**
     * Converts by screen density, e.g. 56 dp at density 2.0 gives 112.0 pixels; the result is not
     * rounded.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }


    /**
     * The tag(this) lets OkGo match requests to this fragment by tag. On error nothing happens, so
     * datas keeps whatever it held before.
     */
    private void getAllTypeData() {
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/").tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN").
                execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {

                        ShowApiClassResponse<ClassBeanShowApi> body = response.body();
                        // Hands only the result list from showapi_res_body to handleResponse,
                        // which does its work on the handler.
                        handleResponse(body.showapi_res_body.getResult());
                    }

                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {


                    }
                });
    }

    /**
     * Returns the cached home articles, or null when nothing has been cached yet.
     */
    private List<_Article> getArticle() {
        List<_Article> articles = null;
        if (CacheManager.HomeArticle.get() != null) {
            articles = CacheManager.HomeArticle.get();
        }
        return articles;
    }

    /**
     * Returns the cached category list, or null when none has been stored.
     */
    private List<ClassBean> getClassBean() {
        List<ClassBean> classBeans = null;
        if (CacheManager.ClassBean.get() != null) {
            classBeans = CacheManager.ClassBean.get();
        }
        return classBeans;
    }

    public static FragmentOneStyle18 getInstance() {
        return new FragmentOneStyle18();
    }

    /**
     * Posting to handler makes the list edits and notifyDataSetChanged run on the handler's thread
     * rather than on the network callback's thread. A null list leaves datas untouched.
     */
    final void handleResponse(final List<ClassBean> list) {
        handler.post(new Runnable() {
            @Override
            public void run() {


                if (list != null) {
                    datas.clear();
                    //只保留needNames中的彩种，并按顺序分配图片
                    int k = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (needNames.contains(list.get(i).getDescr())) {
                            list.get(i).setImageId(needImageIds.get(k));
                            datas.add(list.get(i));
                            k++;
                        }
                    }
                    // Stores the filtered list so getClassBean can return it later.
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Fills datas with seven fixed categories; needImageIds must already hold at least seven
     * entries, and its order decides which image each category gets.
     */
    private void initData() {
        datas.add(new ClassBean("dlt", "超级大乐透", "每周一、三、六的20:30开奖", needImageIds.get(0)));
        datas.add(new ClassBean("fc3d", "福彩3d", "每天的21:20开奖", needImageIds.get(1)));
        datas.add(new ClassBean("pl3", "排列3", "每天的20:30开奖", needImageIds.get(2)));
        datas.add(new ClassBean("pl5", "排列5", "每天的20:30开奖", needImageIds.get(3)));
        datas.add(new ClassBean("qlc", "七乐彩", "每周一、三、五的21:15开奖", needImageIds.get(4)));
        datas.add(new ClassBean("qxc", "七星彩", "每周二、五、日的20:30开奖", needImageIds.get(5)));
        datas.add(new ClassBean("ssq", "双色球", "每周二、四、日的21:15开奖", needImageIds.get(6)));
    }

    /**
     * needNames is appended to without clearing, so calling this twice duplicates the names;
     * contains checks still give the same answer. needImageIds is cleared, so it always ends with
     * 13 entries in this order.
     */
    private void initNeedNameAndIds() {
        String[] strings = getResources().getStringArray(R.array.mydictionary);
        List<String> mystrings = Arrays.asList(strings);
        needNames.addAll(mystrings);

        needImageIds.clear();
        needImageIds.add(R.mipmap.dlt);
        needImageIds.add(R.mipmap.fc3d);
        needImageIds.add(R.mipmap.pl3);
        needImageIds.add(R.mipmap.pl5);
        needImageIds.add(R.mipmap.qlc);
        needImageIds.add(R.mipmap.qxc);
        needImageIds.add(R.mipmap.ssq);
        needImageIds.add(R.mipmap.qh);
        needImageIds.add(R.mipmap.sd);
        needImageIds.add(R.mipmap.sh);
        needImageIds.add(R.mipmap.dlt_more);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
    }


    /**
     * Auto-play depends on how many banner URLs were collected (more than one), e.g. an empty
     * banners list turns it off. The banner itself is always given the one local image, not those
     * URLs. Called from onResume, so it reruns each time the tab comes back.
     */
    private void loadBanner() {
        BannerModel banner = new BannerModel();
        banner.imgs = new ArrayList<>();
        for (HomeBanner item : banners) {
            banner.imgs.add(item.getUrl());
        }
        binding.homeBanner.setAutoPlayAble(
                (banner.imgs.size() > 1));
        binding.homeBanner.setData(new int[]{
                R.mipmap.bg_index_banner,
        });
    }


    private void msgScroll() {
        views.clear();
        // Steps two at a time and stops at size - 1, so a trailing odd string is skipped; six
        // strings give items at i = 0, 2 and 4.
        for (int i = 0; i < dataScroll.size() - 1; i += 2) {
            // Inflated with a null parent, so the marquee supplies the layout params when it adds
            // the view.
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_view_roll, null);
            TextView tv1 = view1.findViewById(R.id.tv1);
            TextView tv2 = view1.findViewById(R.id.tv2);
            tv1.setText(dataScroll.get(i).toString());
            tv2.setText(dataScroll.get(i + 1).toString());
            views.add(view1);
        }
        // Every marquee item opens the same news page in the web view; position and view are not
        // used.
        binding.updateViewMsg.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
                intent.putExtra("webUrl", "http://m.zhcw.com/zixun/");
                intent.putExtra("article_title", "每日资讯");
                startActivity(intent);
            }
        });
        binding.updateViewMsg.setViews(views);
    }


    /**
     * Opens the web view screen with the given address under "webUrl" and the page title under
     * "article_title".
     */
    final void startGoToActivity(String str, String resultType) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", str);
        intent.putExtra("article_title", resultType);
        startActivity(intent);

    }

    /**
     * Sends the same extras to the same web view screen as startGoToActivity.
     */
    final void startGoToZSTActivity(String str, String resultType) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", str);
        intent.putExtra("article_title", resultType);
        startActivity(intent);

    }

    @Override
    public void initAttrs() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title bar height is 56 dp plus the status bar height, e.g. 168 px at density 3 plus
        // a 48 px status bar gives 216 px.
        int marginTop = StatusBarUtil.getStatusBarHeight(getActivity());
        int height = ScreenUtil.dip2px(getActivity(), 56f) + marginTop;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);

        // Top padding equal to the status bar height pushes the title text below the status bar,
        // while the taller bar fills the area behind it.
        binding.tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.tvTitle.setLayoutParams(params);

        //设置image大小
        int width = DisplayUtil.getInstance(getActivity()).dip2px(80);
        int width1 = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int width2 = DisplayUtil.getInstance(getActivity()).dip2px(40);

        binding.asv1.loadUrlHeadRound("drawable://" + R.drawable.ee0015, width);
        binding.asv2.loadUrlHeadRound("drawable://" + R.drawable.ee0016, width);
        binding.asv3.loadUrlHeadRound("drawable://" + R.drawable.ee0033, width);
        binding.asv4.loadUrlHeadRound("drawable://" + R.drawable.ee0034, width);
        binding.asv5.loadUrlHeadRound("drawable://" + R.drawable.ee0039, width);
        binding.asv6.loadUrlHeadRound("drawable://" + R.drawable.ee0040, width);
        binding.asv7.loadUrlHeadRound("drawable://" + R.drawable.ee0043, width);
        binding.asv8.loadUrlHeadRound("drawable://" + R.drawable.ee0044, width);

        // These four tiles open the list screen, each with its own title string and a type value
        // from 2 to 5.
        binding.llItemHzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.str_monster));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.llItem2Jzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.str_big_small));
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        binding.llItemJzys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.str_even_odd));
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        binding.llItemHmpl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.str_hot));
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });


        // Opens the grid screen with no extras.
        binding.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), KJGridActivity.class);
                startActivity(intent);
            }
        });
        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.str_trend_chart));
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToZSTActivity("http://data.zhcw.com/h5/app/sucha.php?action=kssc", "走势图");
            }
        });
        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity(URL_ZJCX, "中奖结果查询");

            }
        });

        binding.llItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity("http://8.78500.cn/3d/hz.html", "号码预测");
            }
        });
        // Tiles 6, 7 and 8 send the same title and type extras as the Hzfx, 2Jzfx and Hmpl tiles.
        binding.llItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.str_monster));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.llItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.str_big_small));
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        binding.llItem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.str_hot));
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
        //设置Banner监听事件
        binding.homeBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {


            }
        });

        //绑定事件
        binding.ivSg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity("http://m.zhcw.com/tiyan/ggl/xsjx/", "喜上加喜试刮奖游戏");
            }
        });

    }


    @Override
    public void loadData() {
        queryData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and then bound, so binding and mView refer to
        // the same view tree.
        mView = inflater.inflate(R.layout.fragment_one_style18, null);
        binding = FragmentOneStyle18Binding.bind(mView);
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBanner();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Asks for up to three articles with type "1", starting from the first; the "-" prefix on
     * createdAt sorts newest first.
     */
    public void queryData() {
        BmobQuery<_Article> query = new BmobQuery<>();

        query.setSkip(0);
        query.setLimit(3);
        query.addWhereEqualTo("type", "1");
        query.order("-createdAt");
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.d("test", "查询失败");
            }

            @Override
            public void onSuccess(List<_Article> list) {
                // The fragment may be detached by the time Bmob answers; dealData calls getString
                // and inflates views, which need an attached fragment, so the result is dropped in
                // that case.
                if (!isAdded()) {
                    return;
                }
                dealData(list);
            }
        });

    }

    /**
     * Fills each banner item with Glide: a 10% size thumbnail is shown first, and both source and
     * resized images go to disk cache.
     */
    BGABanner.Adapter<ImageView, String> adapterBanner = new BGABanner.Adapter<ImageView, String>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView item, String model, int position) {
            Glide.with(item.getContext()).
                    load(model).
                    dontAnimate().
                    fitCenter().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    thumbnail(0.1f).
                    into(item);
        }
    };
}
