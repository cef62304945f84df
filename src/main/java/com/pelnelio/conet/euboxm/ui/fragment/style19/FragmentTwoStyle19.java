/*
 * Builds a home-style screen: a title bar padded under the status bar, four rounded images, a
 * banner fed one local image, tiles that open a list screen with a title and type code, and a
 * marquee of the newest articles. Data for the marquee comes from a Bmob query in queryData, which
 * hands the results to dealData; dealData caches them, flattens them into title/content pairs and
 * calls msgScroll to build the marquee items. handleResponse filters a list of ClassBean by the
 * names from initNeedNameAndIds, gives each match an icon in match order, and caches the result.
 * binding is set in onCreateView and every view access goes through it.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style19;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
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
import com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle19Binding;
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

public class FragmentTwoStyle19 extends BaseFragment {



    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View                mView;

    private static final String TAG                       = "FindFragment";
    private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";


    /**
     * Flat list of marquee text: even indexes hold titles and odd indexes hold content lines, two
     * entries per article.
     */
    private List<String> dataScroll = new ArrayList<>();
    /**
     * Marquee item views, cleared and rebuilt on each msgScroll call.
     */
    List<View> views = new ArrayList<>();
    /**
     * Source of the image URLs that loadBanner collects; only read in the code shown here.
     */
    private List<HomeBanner> banners = new ArrayList<>();


    HomeRecyclerViewAdapterStyle20 adapter;
    /**
     * Backing list for adapter; handleResponse clears and refills it in place so the adapter keeps
     * the same list reference.
     */
    List<ClassBean> datas = new ArrayList<>();
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler();
    FragmentTwoStyle19Binding binding;
    /**
     * Names and icons are paired by match order in handleResponse, not by position in needNames.
     */
    List<String> needNames = new ArrayList<>();
    List<Integer> needImageIds = new ArrayList<>();





    /**
     * Returns a new instance on each call with no arguments bundle.
     */
    public static FragmentTwoStyle19 getInstance() {
        return new FragmentTwoStyle19();
    }
    @Override
    public void initAttrs() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //===================以下是为了沉浸式
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        // The title grows by the status bar height and pads its top by the same amount, so the bar
        // sits under the status bar. For example, a 72px status bar plus 56dp at density 3 (168px)
        // gives a 240px height with 72px top padding.
        int titleBarHeight = ScreenUtil.dip2px(getActivity(), 56);//标题栏的高度
        // New params replace the XML ones, so any RelativeLayout rules or margins set on tvTitle
        // in the layout are dropped.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleBarHeight + statusBarHeight);
        binding.tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.tvTitle.setLayoutParams(layoutParams);

        //=================以下加载圆角图片
        int dp80 = DisplayUtil.getInstance(getActivity()).dip2px(80);
        int dp60 = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int dp40 = DisplayUtil.getInstance(getActivity()).dip2px(40);
        binding.asv2.loadUrlHeadRound("drawable://" + R.drawable.hot_6, dp80);
        binding.asv3.loadUrlHeadRound("drawable://" + R.drawable.hot_7, dp80);
        binding.asv4.loadUrlHeadRound("drawable://" + R.drawable.hot_8, dp80);
        binding.asv5.loadUrlHeadRound("drawable://" + R.drawable.hot_5,dp80);

        //==============================以下加载首页广告的点击

        binding.homeBanner.setDelegate(new BGABanner.Delegate<View, Object>() {
            // Clicks on banner items do nothing.
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {

            }
        });

        //=========================以下是为了加载点击事件
        binding.llItemHzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.szzf));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.llItem2Jzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.szpc));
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
        // The second row repeats the same four targets in another order: llItem2 sends 4, llItem3
        // sends 5, llItem4 sends 3 and llItem5 sends 2.
        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.jzys));
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.hmpl));
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.szpc));
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        binding.llItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.szzf));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        // Opens a fixed web page through startGoToActivity with a fixed title.
        binding.ivSg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity("http://m.zhcw.com/tiyan/ggl/xsjx/","喜上加喜试刮奖游戏");
            }
        });

    }

    @Override
    public void loadData() {
        // Only the article query starts here; the banner is filled separately in onResume.
        queryData();
    }





    /**
     * Loads each banner model string with Glide, first as a thumbnail at 10% size, then
     * fit-centered with no crossfade; both source and transformed images go to the disk cache.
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


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes on the XML root are not
        // applied.
        mView = inflater.inflate(R.layout.fragment_two_style19, null);
        // All other methods reach views through binding, so they depend on this running first.
        binding = FragmentTwoStyle19Binding.bind(mView);


        return mView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner model is rebuilt from banners every time the fragment resumes.
        loadBanner();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();


    }

    /**
     * Work is posted to handler, so datas is changed and adapter notified on the handler's thread.
     * A null results list leaves datas and the cache untouched. j counts matches only: if results
     * have descr values [A, X, B] and needNames holds A and B, A gets needImageIds[0] and B gets
     * needImageIds[1]. With 13 icon ids, a 14th match would make get(j) throw
     * IndexOutOfBoundsException. If needNames is empty, datas ends up empty.
     */
    final void handleResponse(final List<ClassBean> results) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (results != null) {
                    datas.clear();
                    int j = 0;
                    for (int i = 0; i < results.size(); i++) {
                        if (needNames.contains(results.get(i).getDescr())) {
                            results.get(i).setImageId(needImageIds.get(j));
                            datas.add(results.get(i));
                            j++;
                        }
                    }
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    //从缓存中读取数据
    private List<_Article> getArticle() {

        // Returns the cached list, or null when nothing is cached; the cache is read twice.
        if (CacheManager.HomeArticle.get() != null) {
            return CacheManager.HomeArticle.get();
        }

        return null;
    }

    //从缓存中读取数据
    private List<ClassBean> getClassBean() {

        if (CacheManager.ClassBean.get() != null) {
            return CacheManager.ClassBean.get();
        }

        return null;
    }

    private void msgScroll() {
        //加载公告数据

        views.clear();
        // The bound size - 1 skips an unpaired trailing entry, and an empty list yields no views.
        // For example, 6 entries give i = 0, 2, 4, which builds three items.
        for (int i = 0; i < dataScroll.size() - 1; i += 2) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.uppger_item, null);
            TextView title = view.findViewById(R.id.title);
            TextView content = view.findViewById(R.id.content);
            title.setText(dataScroll.get(i).toString());
            content.setText(dataScroll.get(i + 1).toString());
            views.add(view);
        }
        // 设置广告可画点击事件
        binding.updateViewMsg.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
                intent.putExtra("webUrl", "http://m.zhcw.com/zixun/");
                intent.putExtra("article_title", "每日资讯");
                startActivity(intent);

            }
        });

        // The marquee receives the list just rebuilt above.
        binding.updateViewMsg.setViews(views);

    }

    /**
     * needNames is appended without clearing, so repeated calls add duplicate names; contains()
     * still gives the same answers.
     */
    private void initNeedNameAndIds() {
        //================以下读取需要展示的彩种名称
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.classname));
        needNames.addAll(names);

        //==============================以下设置彩种对应的图标
        needImageIds.clear();
        needImageIds.add(R.mipmap.beijing_pankou);
        needImageIds.add(R.mipmap.beijing_shuju);
        needImageIds.add(R.mipmap.chayapanjin_zy);
        needImageIds.add(R.mipmap.chayapanjin_ou);
        needImageIds.add(R.mipmap.jishu_dnx_zy);
        needImageIds.add(R.mipmap.jishu_dnx_ou);
        needImageIds.add(R.mipmap.peilv_pankoudesheng);
        needImageIds.add(R.mipmap.jishu_xpan);
        needImageIds.add(R.mipmap.wllc_zctz);
        needImageIds.add(R.mipmap.jishufenxi_rqdxf);
        needImageIds.add(R.mipmap.yapanfenxi_zy);
        needImageIds.add(R.mipmap.kuaisupankou_ouzhi_1day);
        needImageIds.add(R.mipmap.kuaisupankou_ouzhi_1day);
    }

    /**
     * Multiplies by the display density without rounding: 10dp at density 2.75 returns 27.5f.
     */
    public static float dpToPixels(int dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * displayMetrics.density;
    }

    /**
     * Asks for at most three articles whose type equals the string "1", newest first. The "-"
     * prefix sorts createdAt in descending order.
     */
    public void queryData() {
        BmobQuery<_Article> query = new BmobQuery<_Article>();
        //最多返回3条数据
        query.setSkip(0);
        query.setLimit(3);
        query.addWhereEqualTo("type", "1");
        query.order("-createdAt");
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> articles) {
                // The callback can arrive after the fragment is detached; dealData calls
                // getString, which throws IllegalStateException when the fragment is not attached.
                if (!isAdded()) {
                    return;
                }
                //返回实体数据集合
                dealData(articles);
            }

            @Override
            public void onError(int code, String message) {
                // Failures are only logged, so the marquee keeps whatever it showed before.
                LogUtil.d("test", "查询失败");
            }

        });
    }

    /**
     * A null list changes nothing. Otherwise the articles replace the cache, and each one adds its
     * title and a formatted show_h_text line; three articles give six entries and three marquee
     * items.
     */
    final void dealData(List<_Article> articles) {
        //处理数据
        if (articles != null) {
            CacheManager.HomeArticle.set(articles);
            dataScroll.clear();
            for (_Article article : articles) {
                dataScroll.add(article.getTitle());
                dataScroll.add(getString(R.string.show_h_text, article.getArticleForm()));
            }
            //==============展示滚动信息
            msgScroll();
        }

    }

    //显示去Result

    final void startGoToActivity(String url, String title) {

        // Passes the URL and title under the keys webUrl and article_title.
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);

    }
    /**
     * Builds the same intent as startGoToActivity, but is private.
     */
    private void startGoToZSTActivity(String url, String title){
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }

    //===========================以下加载所有的竞彩信息
    private void getAllTypeData() {
        // tag(this) lets OkGo cancel these requests by this fragment as tag. The body is unwrapped
        // twice: the ShowApi envelope first, then showapi_res_body, whose result list goes to
        // handleResponse. Errors are ignored.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        //get到数据实体第一层
                        ShowApiClassResponse<ClassBeanShowApi> showApiclassBeanShowApi = response.body();
                        //get到数据实体第二层
                        ClassBeanShowApi body = showApiclassBeanShowApi.showapi_res_body;
                        handleResponse(body.getResult());


                    }

                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {

                    }
                });
    }

    /**
     * Indexes 0 to 6 of needImageIds, so initNeedNameAndIds must run first or get() throws
     * IndexOutOfBoundsException. Entries are appended, so repeated calls duplicate them.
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
     * Autoplay is turned on only when banners yields more than one URL, while the banner itself is
     * given the single local mipmap.
     */
    private void loadBanner() {

        BannerModel bannerModel = new BannerModel();
        bannerModel.imgs = new ArrayList<>();
        for (HomeBanner banner : banners) {
            bannerModel.imgs.add(banner.getUrl());
        }
        binding.homeBanner.setAutoPlayAble(bannerModel.imgs.size() > 1);
        //传本地数据
        binding.homeBanner.setData(new int[]{R.mipmap.home_banner});
    }

}
