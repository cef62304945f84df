/*
 * Home screen fragment that fills a news marquee, a lottery category list, a banner and a grid of
 * shortcut tiles. loadData runs a Bmob query for the three newest type "1" articles. dealData
 * caches them and flattens each into a title entry and a formatted content entry in dataScroll,
 * and msgScroll turns each pair into one marquee view. getAllTypeData fetches categories from
 * ShowAPI; handleResponse keeps those whose descr is in needNames, gives them icons from
 * needImageIds and shares the result through datas, CacheManager and the adapter. initViews sizes
 * the title bar and points each tile at a list or web activity, and onResume rebuilds the banner
 * every time the fragment resumes.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style16;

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
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle16Binding;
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

public class FragmentOneStyle16 extends BaseFragment {

    /**
     * Assigned in onCreateView, so every method that reads views through it needs that call to
     * have run first.
     */
    FragmentOneStyle16Binding binding;
    HomeRecyclerViewAdapterStyle20 adapter;
    private View mView;
    /**
     * Alternating entries: an even index holds an article title and the next odd index holds its
     * content line, which msgScroll reads two at a time.
     */
    private List<String> dataScroll = new ArrayList<String>();
    /**
     * Rebuilt by each msgScroll call and handed whole to the marquee.
     */
    List<View> views = new ArrayList<>();
    private List<HomeBanner> banners = new ArrayList<>();
    /**
     * Written by handleResponse and initData; the same list object is stored in
     * CacheManager.ClassBean, so later changes to it also show through the cache.
     */
    List<ClassBean> datas = new ArrayList<>();
    /**
     * Created during field initialisation, so its posts run on the Looper of the thread that
     * constructed the fragment.
     */
    private Handler handler = new Handler();
    List<String> needNames = new ArrayList<>();
    /**
     * Icons are handed out by position: handleResponse takes them in match order and initData
     * takes indexes 0 to 6, so initNeedNameAndIds must fill this list first.
     */
    List<Integer> needImageIds = new ArrayList<>();

    static final private String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";
    private static final String TAG = "FindFragment";

    /**
     * A null result is ignored, leaving the cache and marquee as they were; an empty list clears
     * dataScroll and leaves the marquee with no items. Each article adds exactly two entries, so
     * three articles give six entries and three marquee views.
     */
    final void dealData(List<_Article> _articles) {
        if (_articles != null) {
            CacheManager.HomeArticle.set(_articles);
            dataScroll.clear();
            for (_Article article : _articles) {
                dataScroll.add(article.getTitle());
                dataScroll.add(getString(R.string.update_msg_content, article.getArticleForm()));
            }
            msgScroll();
        }
    }

    /**
     * Returns the cached article list, or null when nothing is cached; the cache is read twice.
     */
    private List<_Article> getArticle() {
        if (CacheManager.HomeArticle.get() != null) {
            return CacheManager.HomeArticle.get();
        }
        return null;
    }

    private List<ClassBean> getClassBean() {
        if (CacheManager.ClassBean.get() != null) {
            return CacheManager.ClassBean.get();
        }
        return null;
    }

    /**
     * Multiplies by the screen density without rounding, e.g. 10 dp at density 2.0 gives 20.0
     * pixels.
     */
    public static float dpToPixels(int dp, Context context){
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    /**
     * Sent as the showapi_appid and showapi_sign query parameters by getAllTypeData.
     */
    private static final String APPID = "YOUR_SHOWAPI_APPID";
    private static final String SIGN = "YOUR_SHOWAPI_SIGN";
    private static final String URL = "http://route.showapi.com/44-6/";
    @Override
    public void loadData() {
        queryData();
    }

    private void getAllTypeData() {
        // The request is tagged with this fragment, and DialogCallback is given the host activity
        // and true.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get(URL).tag(this)//
                .params("showapi_appid", APPID)//
                .params("showapi_sign", SIGN)//
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        // The body's showapi_res_body result list is passed on unchanged;
                        // handleResponse handles a null list.
                        ClassBeanShowApi showApi = response.body().showapi_res_body;
                        List<ClassBean> beans = showApi.getResult();
                        handleResponse(beans);
                    }

                    // Failures are dropped silently, so datas and the cache keep their previous
                    // contents.
                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                    }
                });
    }

    final void handleResponse(final List<ClassBean> classBeans) {
        // Posted through handler so the list and adapter change on that handler's thread rather
        // than inside the network callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (classBeans != null) {
                    datas.clear();
                    // j counts matches so far, so icons follow match order, not response position:
                    // if only items 0 and 2 match, item 0 gets needImageIds[0] and item 2 gets
                    // needImageIds[1].
                    int j = 0;
                    for (int i = 0; i < classBeans.size(); i++) {
                        if (needNames.contains(classBeans.get(i).getDescr())) {
                            classBeans.get(i).setImageId(needImageIds.get(j));
                            datas.add(classBeans.get(i));
                            j++;
                        }
                    }
                    // datas is cached before the adapter is notified; a null response skips both
                    // steps and leaves the old list.
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Fills the marquee with one view per title/content pair.
     */
    private void msgScroll() {
        // Cleared first so that repeated calls replace the items instead of adding to them.
        views.clear();

        // Steps in pairs and stops before an unpaired last entry: six entries give i = 0, 2 and 4
        // (three views), and five entries give only two views.
        for (int i = 0; i < dataScroll.size() - 1; i = i + 2) {
            // Inflated with no parent, so the root layout_* attributes of item_view are not
            // applied.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_view, null);
            //initialize the subview attributes
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvTitle.setText(dataScroll.get(i).toString());
            tvContent.setText(dataScroll.get(i + 1).toString());
            views.add(view);
        }
        // position is ignored: every marquee item opens the same news page in the web view.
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

    public void queryData() {
        // Asks for the three newest rows (skip 0, limit 3, sorted by createdAt descending) whose
        // type equals "1".
        BmobQuery<_Article> query =new BmobQuery<_Article>();
        query.setSkip(0);
        query.setLimit(3);
        query.addWhereEqualTo("type","1");
        query.order("-createdAt");
        query.findObjects(getActivity(),new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> object) {
                // The reply can arrive after the fragment has left its activity, when getString
                // and getActivity in dealData would fail, so late results are dropped.
                if (!isAdded()) {
                    return;
                }
                dealData(object);
            }
            @Override
            public void onError(int code, String msg) {
                // A failed query is only logged; the marquee keeps whatever it showed before.
                LogUtil.d("test","查询失败");
            }
        });
    }

    public static FragmentOneStyle16 getInstance() {
        return new FragmentOneStyle16();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Adds seven categories with fixed names and draw schedules, taking icons 0 to 6, so
     * needImageIds must already be filled.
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
     * Opens the in-app web view using the same extras as the marquee click, "webUrl" and
     * "article_title".
     */
    final void startGoToActivity(String webUrl, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("article_title", title);
        startActivity(intent);

    }

    /**
     * Does exactly what startGoToActivity does.
     */
    final void startGoToZSTActivity(String webUrl, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("article_title", title);
        startActivity(intent);

    }

    @Override
    public void initAttrs() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The title bar height is the status bar plus 56 dp: a 72 px status bar at density 3 (56
        // dp = 168 px) gives 240 px.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        int toolbarHeight =  statusBarHeight+ ScreenUtil.dip2px(getActivity(),56f);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                toolbarHeight);

        // The top padding equals the status bar height, so the title text starts below the status
        // bar while the bar's background fills the area behind it.
        binding.tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.tvTitle.setLayoutParams(params);

        int iconSize = DisplayUtil.getInstance(getActivity()).dip2px(80);

        DisplayUtil.getInstance(getActivity()).dip2px(60);
        int iconSizeSmall = DisplayUtil.getInstance(getActivity()).dip2px(40);
        binding.asv1.loadUrlHeadRound("drawable://" + R.drawable.homz, iconSize);
        binding.asv2.loadUrlHeadRound("drawable://" + R.drawable.newsz, iconSize);
        binding.asv3.loadUrlHeadRound("drawable://" + R.drawable.cpzx, iconSize);
        binding.asv4.loadUrlHeadRound("drawable://" + R.drawable.azhqj, iconSize);
        binding.asv5.loadUrlHeadRound("drawable://" + R.drawable.home1btn, iconSizeSmall);
        binding.asv6.loadUrlHeadRound("drawable://" + R.drawable.home2btn, iconSizeSmall);
        binding.asv7.loadUrlHeadRound("drawable://" + R.drawable.home3btn, iconSizeSmall);
        binding.asv8.loadUrlHeadRound("drawable://" + R.drawable.home4btn, iconSizeSmall);

        // Opens QureListActivity with a title string and an integer type; the tiles use types 1 to
        // 5.
        binding.llItemHzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.cpwk));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.llItem2Jzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.jzfx));
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        binding.llItemJzys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.jzys));
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        binding.llItemHmpl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.hmpl));
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
        // The only tile that opens KJGridActivity, and it sends no extras.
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
                intent.putExtra("titleName", getString(R.string.kj));
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through startGoToZSTActivity, which matches startGoToActivity.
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
        // Sends the same title and type 2 as llItemHzfx; llItem7 matches llItem2Jzfx and llItem8
        // matches llItemHmpl.
        binding.llItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.cpwk));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.llItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.jzfx));
                intent.putExtra("type", 3);
                startActivity(intent);

            }
        });
        binding.llItem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.hmpl));
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
        // Banner clicks are accepted but do nothing.
        binding.homeBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
            }
        });

        binding.ivSg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity("http://m.zhcw.com/tiyan/ggl/xsjx/", "喜上加喜试刮奖游戏");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is rebuilt on every resume, not only once when the view is created.
        loadBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout_* attributes from the layout file are not
        // applied; the binding is created from this view.
        mView = inflater.inflate(R.layout.fragment_one_style16, null);
        binding = FragmentOneStyle16Binding.bind(mView);
        return mView;
    }

    /**
     * needNames is appended to, while needImageIds is cleared and rebuilt in a fixed order of
     * thirteen icons, and that order decides which icon each matched category gets.
     */
    private void initNeedNameAndIds() {
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.listzc_showapi));
        needNames.addAll(strings);
        needImageIds.clear();
        needImageIds.add(R.mipmap.ic_super);
        needImageIds.add(R.mipmap.ic_welfare);
        needImageIds.add(R.mipmap.ic_list3);
        needImageIds.add(R.mipmap.ic_list5);
        needImageIds.add(R.mipmap.ic_sevens);
        needImageIds.add(R.mipmap.ic_seven_star);
        needImageIds.add(R.mipmap.ic_double);
        needImageIds.add(R.mipmap.ic_six_card_four);
        needImageIds.add(R.mipmap.ic_card_five);
        needImageIds.add(R.mipmap.ic_card_three);
        needImageIds.add(R.mipmap.pl_3d);
        needImageIds.add(R.mipmap.qxc_j3);
        needImageIds.add(R.mipmap.qxc_j3);
    }

    /**
     * Loads each string model as an image into its ImageView: Glide caches it on disk, shows a
     * thumbnail at 10% size first and skips animation.
     */
    BGABanner.Adapter<ImageView, String> adapterBanner = new BGABanner.Adapter<ImageView, String>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            Glide.with(itemView.getContext())
                    .load(model)
                    .dontAnimate()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f)
                    .into(itemView);
        }
    };

    /**
     * Collects one URL per entry in banners; with zero or one URL auto play is turned off.
     */
    private void loadBanner() {
        BannerModel model = new BannerModel();
        model.imgs = new ArrayList<>();
        for (HomeBanner bannerTemp : banners) {
            model.imgs.add(bannerTemp.getUrl());
        }

        binding.homeBanner.setAutoPlayAble(model.imgs.size() > 1);

        // The banner shows only the local bg_index_banner image, whatever URLs were collected
        // above.
        binding.homeBanner.setData(new int[]{R.mipmap.bg_index_banner});
    }
}
