/*
 * A fragment screen that binds its layout, wires a set of tiles to open QureListActivity with a
 * title and an int type, and shows a fixed local banner image each time it resumes. loadData runs
 * a BmobQuery for the three newest articles, and dealData caches them and turns each into a title
 * line and a description line for the UPMarqueeView built by msgScroll. A second path fetches a
 * class list over HTTP, keeps only entries whose descr appears in needNames, assigns icons from
 * needImageIds in match order, caches the result and refreshes the adapter. binding is assigned in
 * onCreateView and must exist before initViews, loadBanner or msgScroll touch any view.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style22;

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
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.fragment.style20.HomeRecyclerViewAdapterStyle20;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentThreeStyle22Binding;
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

/**
 * The fragment holds all list state in instance fields, so each instance returned by getInstance
 * starts with empty lists.
 */
public class FragmentThreeStyle22 extends BaseFragment {
    private static final String TAG = "FindFragment";

    /**
     * Null until onCreateView runs, and every view access in this class goes through it.
     */
    FragmentThreeStyle22Binding binding;

    private View mView;
    private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";


    /**
     * Holds alternating title and description strings, two per article, which msgScroll reads back
     * in pairs.
     */
    private List<String> dataScroll = new ArrayList<>();
    /**
     * Rebuilt from scratch by msgScroll and handed to the marquee as its full item list.
     */
    List<View> views = new ArrayList<>();

    /**
     * loadBanner only counts these URLs to decide on autoplay, so with the list empty, as it
     * starts, autoplay is off.
     */
    private List<HomeBanner> banners = new ArrayList<>();
    /**
     * handleResponse clears and refills this same list object rather than replacing it, and then
     * notifies adapter.
     */
    List<ClassBean> datas = new ArrayList<>();
    HomeRecyclerViewAdapterStyle20 adapter;
    /**
     * A Handler built with no arguments uses the Looper of the thread that constructs the
     * fragment, and handleResponse posts to it so the list edits and adapter notification run
     * there rather than inside the network callback.
     */
    private Handler handler = new Handler();
    /**
     * needNames decides which fetched entries are kept, and needImageIds gives out icons in match
     * order. handleResponse reads one icon per match, so matches must not outnumber the 13 ids
     * that initNeedNameAndIds adds.
     */
    List<String> needNames = new ArrayList<>();
    List<Integer> needImageIds = new ArrayList<>();

    /**
     * Returns a new fragment on every call, with no arguments bundle attached.
     */
    public static FragmentThreeStyle22 getInstance() {
        return new FragmentThreeStyle22();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the XML root's layout params are not resolved against a
        // parent; the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_three_style22, null);

        binding = FragmentThreeStyle22Binding.bind(mView);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initAttrs() {
    }

    /**
     * Multiplies by the display density with no rounding; for example, 60 dp at density 2.0 gives
     * 120.0f pixels.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Converts 60 dp to pixels through DisplayUtil; the result is the size given to all three
        // round images below.
        int imageSize = DisplayUtil.getInstance(getActivity()).dip2px(60);
        DisplayUtil.getInstance(getActivity()).dip2px(60);

        DisplayUtil.getInstance(getActivity()).dip2px(40);

        binding.asv3.loadUrlHeadRound("drawable://" + R.drawable.hot_2, imageSize);
        binding.asv4.loadUrlHeadRound("drawable://" + R.drawable.hot_3, imageSize);
        binding.asv5.loadUrlHeadRound("drawable://" + R.drawable.hot_4, imageSize);

        // Every tile below opens QureListActivity with a titleName string and an int type. Two
        // views lead to each type: llItemHzfx and llItem5 give type 2, llItem2Jzfx and llItem4
        // give 3, llItemJzys and llItem2 give 4, and llItemHmpl and llItem3 give 5.
        binding.llItemHzfx.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View view) {
                Intent goIntent = new Intent(getActivity(), QureListActivity.class);
                goIntent.putExtra("titleName", getString(R.string.ydl_yd_fenxi));
                goIntent.putExtra("type", 2);
                startActivity(goIntent);
            }
        });

        binding.llItem2Jzfx.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View view) {
                Intent goIntent = new Intent(getActivity(), QureListActivity.class);
                goIntent.putExtra("titleName", getString(R.string.find_zs_jz_fenxi));
                goIntent.putExtra("type", 3);
                startActivity(goIntent);
            }
        });

        binding.llItemJzys.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View view) {
                Intent goIntent = new Intent(getActivity(), QureListActivity.class);
                goIntent.putExtra("titleName", getString(R.string.different_zs));
                goIntent.putExtra("type", 4);
                startActivity(goIntent);
            }
        });

        binding.llItemHmpl.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View view) {
                Intent goIntent = new Intent(getActivity(), QureListActivity.class);
                goIntent.putExtra("titleName", getString(R.string.find_zjzs));
                goIntent.putExtra("type", 5);
                startActivity(goIntent);
            }
        });

        binding.llItem2.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View view) {
                Intent goIntent = new Intent(getActivity(), QureListActivity.class);
                goIntent.putExtra("titleName", getString(R.string.different_zs));
                goIntent.putExtra("type", 4);
                startActivity(goIntent);
            }
        });

        binding.llItem3.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View view) {
                Intent goIntent = new Intent(getActivity(), QureListActivity.class);
                goIntent.putExtra("titleName", getString(R.string.find_zjzs));
                goIntent.putExtra("type", 5);
                startActivity(goIntent);
            }
        });

        binding.llItem4.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View view) {
                Intent goIntent = new Intent(getActivity(), QureListActivity.class);
                goIntent.putExtra("titleName", getString(R.string.find_zs_jz_fenxi));
                goIntent.putExtra("type", 3);
                startActivity(goIntent);
            }
        });

        binding.llItem5.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View view) {
                Intent goIntent = new Intent(getActivity(), QureListActivity.class);
                goIntent.putExtra("titleName", getString(R.string.ydl_yd_fenxi));
                goIntent.putExtra("type", 2);
                startActivity(goIntent);
            }
        });

        // 点击banner条目
        binding.homeBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
            }
        });

        // Opens the in-app web page through startGoToActivity with a fixed title string.
        binding.ivSg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGoToActivity("http://m.zhcw.com/tiyan/ggl/xsjx/", "喜上加喜试刮奖游戏");

            }
        });

    }


    @Override
    public void loadData() {
        // Only starts the article query; its result arrives later, asynchronously, in dealData.
        queryData();
    }

    /**
     * The extra keys webUrl and article_title are the ones ZXSCWebViewActivity is started with
     * here.
     */
    final void startGoToActivity(String url, String title) {
        Intent goIntent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        goIntent.putExtra("webUrl", url);
        goIntent.putExtra("article_title", title);
        startActivity(goIntent);
    }

    //查询彩票类型
    private void getAllTypeData() {
        // Sends a GET with two showapi parameters. tag(this) lets OkGo cancel this request by the
        // fragment tag, and the result goes to handleResponse.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {

                    // On failure nothing is changed, so datas, the cache and the adapter keep
                    // their previous content.
                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                    }

                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        // This local list shadows the field datas; handleResponse copies only the
                        // matching entries into the field.
                        List<ClassBean> datas = response.body().showapi_res_body.getResult();
                        handleResponse(datas);

                    }


                });
    }

    //添加彩票到cache
    final void handleResponse(final List<ClassBean> list) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null list leaves datas, the cache and the adapter untouched.
                if (list != null) {
                    datas.clear();
                    int imageIndex = 0;
                    // Icons follow match order, not a name's position in needNames. For example,
                    // with descrs [A, X, B] where only A and B are needed, A gets
                    // needImageIds.get(0), which is R.mipmap.dlt, B gets get(1), which is
                    // R.mipmap.fc3d, and X is dropped.
                    for (int i = 0; i < list.size(); i++) {
                        if (needNames.contains(list.get(i).getDescr())) {
                            list.get(i).setImageId(needImageIds.get(imageIndex));
                            datas.add(list.get(i));
                            imageIndex++;
                        }
                    }
                    // Caches the filtered list, so getClassBean returns the same entries the
                    // adapter shows.
                    CacheManager.ClassBean.set(datas);

                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //初始化
    private void initData() {
        // Reads needImageIds at indexes 0 to 6, so initNeedNameAndIds must run first, or get(0)
        // throws on the empty list.
        datas.add(new ClassBean("dlt", "超级大乐透", "每周一、三、六的20:30开奖", needImageIds.get(0)));
        datas.add(new ClassBean("fc3d", "福彩3d", "每天的21:20开奖", needImageIds.get(1)));
        datas.add(new ClassBean("pl3", "排列3", "每天的20:30开奖", needImageIds.get(2)));
        datas.add(new ClassBean("pl5", "排列5", "每天的20:30开奖", needImageIds.get(3)));
        datas.add(new ClassBean("qlc", "七乐彩", "每周一、三、五的21:15开奖", needImageIds.get(4)));
        datas.add(new ClassBean("qxc", "七星彩", "每周二、五、日的20:30开奖", needImageIds.get(5)));
        datas.add(new ClassBean("ssq", "双色球", "每周二、四、日的21:15开奖", needImageIds.get(6)));
    }

    private void initNeedNameAndIds() {
        // The names to keep come from the ProcutNames string array resource and are matched
        // exactly against each ClassBean descr.
        String[] arr = getResources().getStringArray(R.array.ProcutNames);

        List<String> selected = Arrays.asList(arr);

        needNames.addAll(selected);
        // needImageIds is rebuilt on each call while needNames is only appended to; duplicate
        // names do not change the result of contains.
        needImageIds.clear();

        // 13 ids in a fixed order; the k-th matching entry in handleResponse receives the k-th id.
        needImageIds.add(R.mipmap.dlt);
        needImageIds.add(R.mipmap.fc3d);
        needImageIds.add(R.mipmap.scfc);
        needImageIds.add(R.mipmap.ic_st);
        needImageIds.add(R.mipmap.qlc);
        needImageIds.add(R.mipmap.qxc);
        needImageIds.add(R.mipmap.ssq);
        needImageIds.add(R.mipmap.kl8);
        needImageIds.add(R.mipmap.jlh);
        needImageIds.add(R.mipmap.sup7);
        needImageIds.add(R.mipmap.pl3);
        needImageIds.add(R.mipmap.pl5);
        needImageIds.add(R.mipmap.pl5);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is set up again on every resume, not just once when the view is created.
        loadBanner();

    }

    /*
     加载轮播图
     */
    private void loadBanner() {
        // The URLs are gathered only to count them. For example, three banners turn autoplay on,
        // while zero or one turns it off.
        BannerModel bannerModel = new BannerModel();
        bannerModel.imgs = new ArrayList<>();

        for (HomeBanner item : banners) {
            bannerModel.imgs.add(item.getUrl());
        }

        binding.homeBanner.setAutoPlayAble(bannerModel.imgs.size() > 1);
        // The banner always shows the single local mipmap image, whatever banners contains.
        binding.homeBanner.setData(new int[]{R.mipmap.bg_index_banner});

    }


    /**
     * 加载网络的URL来赋值，通过glide库加载网络图
     */

    BGABanner.Adapter<ImageView, String> adapterBanner = new BGABanner.Adapter<ImageView, String>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            // Loads the model URL without a crossfade, scaled with fitCenter and stored in the
            // disk cache. A thumbnail request at 10% size is shown until the full image arrives.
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
     * Skip 0 and limit 3 fetch the first page of at most three articles whose type equals the
     * string "1", and the minus prefix on createdAt sorts the newest first.
     */
    public void queryData() {
        BmobQuery<_Article> query = new BmobQuery<_Article>();
        query.setSkip(0);
        query.setLimit(3);
        query.addWhereEqualTo("type", "1");
        query.order("-createdAt");                              //查询创建时间降序排列
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> list) {
                // The fragment may be detached before the reply arrives, and dealData calls
                // getString while msgScroll uses getActivity, both of which need an attached
                // fragment.
                if (!isAdded()) {
                    return;
                }
                dealData(list);
            }

            @Override
            public void onError(int code, String msg) {
                // Failure is only logged, and the marquee keeps whatever it showed before.
                LogUtil.d("test", "查询失败");
            }
        });
    }


    //初始化改变头条显示条目的数据
    final void dealData(List<_Article> articles) {
        // A null list changes nothing. An empty list caches an empty list and leaves the marquee
        // with no items.
        if (articles != null) {
            CacheManager.HomeArticle.set(articles);

            dataScroll.clear();
            for (_Article article : articles) {

                dataScroll.add(article.getTitle());
                // Formats the msg_descripe string resource with the article's form as its
                // argument.
                dataScroll.add(getString(R.string.msg_descripe, article.getArticleForm()));
            }

            msgScroll();

        }
    }

    //查询缓存轮播数据
    private List<_Article> getArticle() {
        // Returns whatever CacheManager holds for home articles, or null when nothing is cached.
        List<_Article> articles = null;
        articles = CacheManager.HomeArticle.get() != null ? CacheManager.HomeArticle.get() : null;
        return articles;
    }

    //查询彩票种类缓存
    private List<ClassBean> getClassBean() {
        // Returns the cached class list written by handleResponse, or null when none is stored.
        List<ClassBean> classBeans = null;
        classBeans = CacheManager.ClassBean.get() != null ? CacheManager.ClassBean.get() : null;
        return classBeans;
    }

    /**
     * The loop steps two strings at a time while i is less than size minus 1. For three articles
     * (six strings) i takes the values 0, 2 and 4, which makes three items, and an empty list
     * makes none.
     */
    private void msgScroll() {
        views.clear();
        //设置滚动的单个布局
        for (int i = 0; i < dataScroll.size() - 1; i += 2) {
            //初始化布局的控件
            View moreView = LayoutInflater.from(getActivity()).inflate(R.layout.item_cowry, null);//LayoutInflater.from获取LayoutInflater实例的方法。
            // Both TextViews come from the freshly inflated item_cowry layout, so each marquee
            // item has its own pair.
            TextView tv1 = moreView.findViewById(R.id.textView1_cowory);
            TextView tv2 = moreView.findViewById(R.id.textView2_cowory);

            //进行对控件赋值
            tv1.setText(dataScroll.get(i).toString());
            tv2.setText(dataScroll.get(i + 1).toString());

            //添加到循环滚动数组里面去
            views.add(moreView);
        }

        //设置循环滚动的View的点击事件
        binding.updateViewMsg.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                // Every item opens the same page with the same title, whatever index i was
                // clicked.
                Intent goIntent = new Intent(getActivity(), ZXSCWebViewActivity.class);
                goIntent.putExtra("webUrl", "http://m.zhcw.com/zixun/");
                goIntent.putExtra("article_title", "每日资讯");
                startActivity(goIntent);
            }
        });
        //设置要滚动的View
        binding.updateViewMsg.setViews(views);
    }

    /**
     * Uses the same extra keys as startGoToActivity and starts the same ZXSCWebViewActivity.
     */
    private void startGoToZSTActivity(String url, String title) {
        Intent goIntent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        goIntent.putExtra("webUrl", url);
        goIntent.putExtra("article_title", title);
        startActivity(goIntent);
    }
}
