/*
 * Builds a home screen from a bound layout: a title bar sized to the status bar, round image
 * tiles, a banner, and a marquee of recent article headlines. loadData starts a Bmob query for the
 * three newest articles. Its callback passes them to dealData, which caches them, flattens them
 * into title/source pairs in dataScroll, and calls msgScroll to inflate one marquee view per pair.
 * onResume refreshes the banner through loadBanner. initViews wires each tile to open
 * QureListActivity with a category type code, or to open ZXSCWebViewActivity through
 * startGoToActivity with a URL and title.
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
import com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle18Binding;
import com.pelnelio.conet.euboxm.net.bean.BannerModel;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.HomeBanner;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.activity.QureListActivity;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;
import com.pelnelio.conet.euboxm.view.UPMarqueeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuo.biao.library.util.LogUtil;

public class FragmentTwoStyle18 extends BaseFragment {

    private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";
    private static final String TAG = "FindFragment";
    /**
     * Flat list in which each title at an even index is followed by its "from" line at the next
     * index; msgScroll reads it two entries at a time.
     */
    private List<String> dataScroll = new ArrayList<>();
    /**
     * Marquee item views, cleared and rebuilt by every msgScroll call.
     */
    List<View> views = new ArrayList<>();
    /**
     * loadBanner copies each element's URL from this list.
     */
    private List<HomeBanner> banners = new ArrayList<>();
    /**
     * Category list behind adapter; handleResponse clears and refills this same list object, so
     * the adapter's reference stays valid.
     */
    List<ClassBean> datas = new ArrayList<>();
    HomeRecyclerViewAdapterStyle20 adapter;

    /**
     * Bound to the Looper of the thread that constructs the fragment; handleResponse posts through
     * it so list changes and the adapter refresh run on that thread.
     */
    private Handler handler = new Handler();


    // 所需要的彩种的，种类名称
    List<String> needNames = new ArrayList<>();
    // 所需要的彩种的，种类图片
    List<Integer> needImageIds = new ArrayList<>();

    /**
     * Multiplies by the display density without rounding, e.g. 10 dp at density 3.0 gives 30.0f.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    private View mView;

    FragmentTwoStyle18Binding binding;

    /**
     * Returns a fresh instance on every call, with no arguments bundle.
     */
    public static FragmentTwoStyle18 getInstance() {
        return new FragmentTwoStyle18();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against
        // container.
        mView = inflater.inflate(R.layout.fragment_two_style18, null);
        // binding must exist before initViews, loadBanner or msgScroll run, because each of them
        // dereferences it.
        binding = FragmentTwoStyle18Binding.bind(mView);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner's data and autoplay flag are reset each time the
        // fragment comes back.
        loadBanner();
    }

    /**
     * Asks Bmob for articles whose type is "1" and delivers them asynchronously to the listener
     * below.
     */
    public void queryData() {
        BmobQuery<_Article> query = new BmobQuery<_Article>();
        // Skip 0 with limit 3 returns only the first page of three rows; "-createdAt" sorts
        // descending, so those are the newest.
        query.setSkip(0);
        query.setLimit(3);
        query.addWhereEqualTo("type", "1");
        query.order("-createdAt");
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onError(int code, String message) {
                // A failed query is only logged, and the marquee keeps whatever views it had
                // before.
                LogUtil.d("test", "查询失败");
            }

            @Override
            public void onSuccess(List<_Article> data) {
                // The reply can arrive after the fragment is detached; dealData calls getString,
                // which needs an attached fragment, so the result is dropped in that case.
                if (!isAdded()) {
                    return;
                }
                dealData(data);
            }
        });
    }
    //----------------------消息滚动---------------------------//


    final void dealData(List<_Article> data) {
        if (data != null) {
            // Stores the raw list in the shared cache that getArticle reads back.
            CacheManager.HomeArticle.set(data);
            dataScroll.clear();
            for (_Article article : data) {
                dataScroll.add(article.getTitle());
                // Each article adds two entries, so three articles give six entries and msgScroll
                // builds three views.
                dataScroll.add(getString(R.string.from, article.getArticleForm()));
            }
            msgScroll();
        }
    }


    private void getAllTypeData() {
        String url = "http://route.showapi.com/44-6/";
        // The request is tagged with this fragment. On success the body's showapi_res_body result
        // list goes to handleResponse; onError ignores failures.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get(url)
                .tag(this)
                //基本参数
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {

                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        ClassBeanShowApi data = response.body().showapi_res_body;
                        handleResponse(data.getResult());
                    }

                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                    }
                });
    }

    /**
     * 处理彩种列表
     */
    final void handleResponse(final List<ClassBean> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    datas.clear();
                    // index counts matches, not positions, so the k-th matching item gets
                    // needImageIds at k. For example, if only items 2 and 5 match, they get images
                    // 0 and 1.
                    int index = 0;
                    // 将列表中的数据，筛选，留下需要的种类，并填充图片资源
                    for (int i = 0; i < data.size(); i++) {
                        // Items are kept only when their descr appears in needNames; response
                        // order is preserved.
                        if (needNames.contains(data.get(i).getDescr())) {
                            data.get(i).setImageId(needImageIds.get(index));
                            datas.add(data.get(i));
                            index++;
                        }
                    }
                    // 将新数据，放到全局变量里
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /*
     *获取接口的列表数据
     */
    private List<_Article> getArticle() {
        // Returns the cached article list, or null when nothing has been cached.
        List<_Article> articles = null;
        if (CacheManager.HomeArticle.get() != null) {
            articles = CacheManager.HomeArticle.get();
        }
        return articles;
    }

    /*
     *获取彩种类的列表数据
     */
    private List<ClassBean> getClassBean() {
        // Returns the cached category list, or null when nothing has been cached.
        List<ClassBean> classBeans = null;
        if (CacheManager.ClassBean.get() != null) {
            classBeans = CacheManager.ClassBean.get();
        }
        return classBeans;

    }

    /**
     * Adds seven fixed categories that take image ids 0 to 6, so needImageIds must already hold at
     * least seven entries, as initNeedNameAndIds provides.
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

    // 填充所需彩种的名称和对应图片
    private void initNeedNameAndIds() {
        // Names are appended to needNames, while needImageIds is cleared first, so after this
        // method the image list holds exactly the thirteen ids below.
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.need_names));
        needNames.addAll(names);
        needImageIds.clear();
        needImageIds.add(R.mipmap.icon_dlt);
        needImageIds.add(R.mipmap.icon_fc3d);
        needImageIds.add(R.mipmap.icon_pl3);
        needImageIds.add(R.mipmap.icon_pl5);
        needImageIds.add(R.mipmap.icon_qlc);
        needImageIds.add(R.mipmap.icon_qxc);
        needImageIds.add(R.mipmap.icon_ssq);
        needImageIds.add(R.mipmap.icon_qh);
        needImageIds.add(R.mipmap.icon_sd);
        needImageIds.add(R.mipmap.icon_sh);
        needImageIds.add(R.mipmap.icon_dlt_more);
        needImageIds.add(R.mipmap.icon_default);
        needImageIds.add(R.mipmap.icon_default);
    }

    /**
     * Loads each model string with Glide: no animation, fit-center scaling, disk caching of both
     * source and transformed images, and a thumbnail at 10% size shown first.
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
     * Collects banner URLs and enables autoplay only for more than one URL; zero or one banner
     * leaves it static. The banner's content is then set to a single local drawable.
     */
    private void loadBanner() {
        BannerModel bannerModels = new BannerModel();
        bannerModels.imgs = new ArrayList<>();
        for (HomeBanner banner : banners) {
            bannerModels.imgs.add(banner.getUrl());
        }
        //处理数据更新界面
        binding.homeBanner.setAutoPlayAble(bannerModels.imgs.size() > 1);
        binding.homeBanner.setData(
                new int[]{R.drawable.shouye01}
        );
    }

    private void msgScroll() {

        views.clear();

        int size = dataScroll.size();
        // Bounding i by size - 1 keeps i + 1 in range. The extra i++ in the body moves two entries
        // per pass, so size 6 visits i = 0, 2, 4, and an odd trailing entry is dropped.
        for (int i = 0; i < size - 1; i++) {
            // Inflated without a parent; the marquee receives the views through setViews.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_unsv, null);
            TextView tv1 = inflate.findViewById(R.id.tv1);
            TextView tv2 = inflate.findViewById(R.id.tv2);
            tv1.setText(dataScroll.get(i).toString());
            tv2.setText(dataScroll.get(i + 1).toString());
            views.add(inflate);
            i++;

        }
        // Every item opens the same news page whatever its position, so position and view are not
        // read.
        binding.updateViewMsg.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
                intent.putExtra("webUrl", "http://m.zhcw.com/zixun/");
                intent.putExtra("article_title", "每日资讯");
                startActivity(intent);
            }
        });
        // Hands over the rebuilt list after the listener is set.
        binding.updateViewMsg.setViews(views);
    }

    //----------------------消息滚动---------------------------//

    @Override
    public void initAttrs() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // 动态设置Title样式
        int titleHeight = StatusBarUtil.getStatusBarHeight(getActivity()) + ScreenUtil.dip2px(getActivity(), 56);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
        binding.tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.tvTitle.setLayoutParams(lp);

        int dp80 = DisplayUtil.getInstance(getActivity()).dip2px(80);
        int dp60 = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int dp40 = DisplayUtil.getInstance(getActivity()).dip2px(40);

        binding.asv2.loadUrlHeadRound("drawable://" + R.drawable.shouye04, dp80);

        binding.asv3.loadUrlHeadRound("drawable://" + R.drawable.shouye05, dp80);
        binding.asv4.loadUrlHeadRound("drawable://" + R.drawable.shouye06, dp80);
        binding.asv5.loadUrlHeadRound("drawable://" + R.drawable.shouye07, dp80);

        binding.asv6.loadUrlHeadRound("drawable://" + R.drawable.shouye10, dp80);
        binding.asv7.loadUrlHeadRound("drawable://" + R.drawable.shouye10, dp80);
        binding.asv8.loadUrlHeadRound("drawable://" + R.drawable.shouye12, dp80);

        // The type extras pair with titles as follows: 2 with hzfx, 3 with jzfx, 4 with jzys, 5
        // with hmpl. The llItem2 to llItem8 tiles reuse these same pairs, so several tiles open
        // identical lists.
        binding.llItemHzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.class_category_hzfx));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        binding.llItem2Jzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.class_category_jzfx));
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });

        binding.llItemJzys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.class_category_jzys));
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });

        binding.llItemHmpl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.class_category_hmpl));
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });

        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.class_category_jzys));
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });

        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.class_category_hmpl));
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });

        // 号码预测
        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web view with a fixed page and title instead of a category list.
                startGoToActivity("http://8.78500.cn/3d/hz.html", "号码预测");
            }
        });

        binding.llItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.class_category_hzfx));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        binding.llItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.class_category_hzfx));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        binding.llItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.class_category_jzfx));
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });

        binding.llItem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.class_category_hmpl));
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });

        // 轮播图
        binding.homeBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
            }
        });

        binding.ivSg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed page in the web view with the game's title.
                startGoToActivity("http://m.zhcw.com/tiyan/ggl/xsjx/", "喜上加喜试刮奖游戏");
            }
        });
    }

    @Override
    public void loadData() {
        // Only the article query runs here; the banner is filled from onResume.
        queryData();
    }

    /**
     * Passes the URL and title under the "webUrl" and "article_title" extras, the same keys that
     * the marquee click uses.
     */
    final void startGoToActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }

    /**
     * Builds the same intent and extras as startGoToActivity.
     */
    private void startGoToZSTActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }
}
