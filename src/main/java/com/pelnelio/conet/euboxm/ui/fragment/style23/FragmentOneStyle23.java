/*
 * A home-screen fragment that wires a set of tappable entries to list, grid and web-view
 * activities, shows a banner, and runs a scrolling message strip. Loading queries Bmob for the
 * three newest type "1" articles, caches them, and turns each one into a title and subtitle pair
 * for the marquee. A separate ShowApi request filters a list of classes against resource-defined
 * names and gives out icons in order, posting the result through the main-thread handler. The
 * banner is rebuilt on every resume.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style23;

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
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle23Binding;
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

public class FragmentOneStyle23 extends BaseFragment {
    private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";
    FragmentOneStyle23Binding binding;
    private static final String TAG = "FindFragment";
    private View mView;

    /**
     * Flat list in which each article adds two consecutive entries, its title and then its
     * formatted source line; msgScroll reads the list in pairs.
     */
    private List<String> dataScroll = new ArrayList<String>();
    /**
     * Marquee item views, rebuilt from dataScroll on each msgScroll call.
     */
    List<View> views = new ArrayList<View>();
    /**
     * Supplies the image URLs that loadBanner collects; only the count of those URLs affects the
     * banner, by deciding whether it auto-plays.
     */
    private List<HomeBanner> banners = new ArrayList<HomeBanner>();

    public static FragmentOneStyle23 getInstance() {
        return new FragmentOneStyle23();
    }

    /**
     * Null data is ignored, which leaves the cache and the marquee as they were. Otherwise the
     * list is cached, dataScroll is rebuilt with two strings per article, and the marquee is
     * redrawn. For three articles, dataScroll holds six strings and msgScroll builds three item
     * views. An empty list clears dataScroll and leaves the marquee with no views.
     */
    final void dealData(List<_Article> data) {
        if (data != null) {
            CacheManager.HomeArticle.set(data);
            dataScroll.clear();
            for (_Article article : data) {
                dataScroll.add(article.getTitle());
                dataScroll.add(getString(R.string.msg_compose, article.getArticleForm()));
            }
            msgScroll();
        }
    }


    HomeRecyclerViewAdapterStyle20 adapter;
    List<ClassBean> datas = new ArrayList<ClassBean>();
    /**
     * Posts to the handler so that the list and adapter are updated on the handler's thread. Only
     * entries whose descr is in needNames are kept. The j-th kept entry gets needImageIds[j], so
     * icons follow the order of the response, not the position of the name in needNames. For
     * example, with descrs [X, A, B] where only A and B are accepted, A gets index 0 and B gets
     * index 1. The number of kept entries must not exceed needImageIds' size, which is thirteen
     * after initNeedNameAndIds. A null result leaves datas untouched.
     */
    final void handleResponse(final List<ClassBean> result) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (result != null) {
                    datas.clear();
                    int j = 0;
                    for (int i = 0; i < result.size(); i++) {
                        if (!needNames.contains(result.get(i).getDescr()))
                            continue;
                        result.get(i).setImageId(needImageIds.get(j));
                        datas.add(result.get(i));
                        j++;
                    }
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();


                }
            }
        });
    }
    /**
     * Sends a GET to the ShowApi class endpoint with the app id and sign parameters. On success it
     * unwraps showapi_res_body and passes its result list to handleResponse. Errors do nothing, so
     * the current list stays. tag(this) ties the request to this fragment, so OkGo can cancel it
     * by that tag.
     */
    private void getAllTypeData() {
        String requestUrl = "http://route.showapi.com/44-6/";
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get(requestUrl)//
                .tag(this)//
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        ShowApiClassResponse<ClassBeanShowApi> responseBody = response.body();

                        ClassBeanShowApi classBeanShowApi = responseBody.showapi_res_body;
                        List<ClassBean> result = classBeanShowApi.getResult();
                        handleResponse(result);
                    }

                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {

                    }

                });
    }

    /**
     * Returns whatever CacheManager.HomeArticle holds, or null when nothing is cached.
     */
    private List<_Article> getArticle() {
        if (CacheManager.HomeArticle.get() != null) {
            return CacheManager.HomeArticle.get();
        }
        return null;
    }


    /**
     * Returns whatever CacheManager.ClassBean holds, or null when nothing is cached.
     */
    private List<ClassBean> getClassBean() {
        if (CacheManager.ClassBean.get() != null) {
            return CacheManager.ClassBean.get();
        }
        return null;
    }

    /**
     * Adds the seven default entries, each with a code, a display name and a draw schedule. They
     * take icons needImageIds[0] to [6] by position, so needImageIds must already hold at least
     * seven ids, as initNeedNameAndIds provides. It appends without clearing, so a second call
     * duplicates the entries.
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
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container; the binding wraps this same view.
        mView = inflater.inflate(R.layout.fragment_one_style23, null);
        binding = FragmentOneStyle23Binding.bind(mView);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment;
     * handleResponse relies on it to move work off the network callback.
     */
    private Handler handler = new Handler();


    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title height is the status-bar height plus 56dp, and the top padding by the
        // status-bar height keeps the text below the status bar. For example, a 24px status bar at
        // density 3 gives 24 + 168 = 192px.
        int toolbar_default_height = StatusBarUtil.getStatusBarHeight(getActivity()) + ScreenUtil.dip2px(getActivity(), 56);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbar_default_height);
        binding.tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.tvTitle.setLayoutParams(layoutParams1);

        int dp80 = DisplayUtil.getInstance(getActivity()).dip2px(80);
        int dp100 = DisplayUtil.getInstance(getActivity()).dip2px(100);
        int dp40 = DisplayUtil.getInstance(getActivity()).dip2px(40);

        binding.asv1.loadUrlHeadRound("drawable://" + R.drawable.hot_1, dp100);
        binding.asv2.loadUrlHeadRound("drawable://" + R.drawable.hot_2, dp80);
        binding.asv3.loadUrlHeadRound("drawable://" + R.drawable.hot_3, dp80);

        // Each of these entries opens QureListActivity with a title and a "type" code. Codes 1 to
        // 6 belong to llItem2, llItemHzfx, llItem2Jzfx, llItem5, llItem6 and llItem7 in that
        // order.
        binding.llItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.item_zjwd));
                intent.putExtra("type",6);
                startActivity(intent);
            }
        });
        binding.llItemHzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.item_hzfx));
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        binding.llItem2Jzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.item_jzfx));
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
        binding.llItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.item_rmwd));
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });
        binding.llItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.item_zjbz));
                intent.putExtra("type",5);
                startActivity(intent);
            }
        });
        binding.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the grid activity with no extras.
                Intent intent = new Intent(getActivity(), KJGridActivity.class);
                startActivity(intent);
            }
        });
        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.item_qhdw));
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //中奖结果
                startGoToActivity(URL_ZJCX, "中奖结果查询");
            }
        });
        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //走势图
                startGoToZSTActivity("http://data.zhcw.com/h5/app/sucha.php?action=kssc", "走势图");
            }
        });
        //中间的轮播图

        binding.homeBanner.setDelegate(new BGABanner.Delegate() {
            // Banner taps are received but lead to no action.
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
    public void loadData() {
        // Each call starts a new article query, whose results arrive asynchronously through
        // queryData's listener.
        queryData();

    }


    @Override
    public void initAttrs() {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen resets the banner data.
        loadBanner();


    }


    /**
     * Multiplies dp by the display density without rounding; for example, 16dp at density 2.75
     * gives 44.0f.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    /**
     * Opens the web-view activity with the URL under "webUrl" and the title under "article_title".
     * startGoToZSTActivity sends the same extras to the same activity.
     */
    final void startGoToActivity(String url, String articleName) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", articleName);
        startActivity(intent);
    }

    final void startGoToZSTActivity(String url, String articleName) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", articleName);
        startActivity(intent);
    }


    /**
     * Descriptions that handleResponse accepts, filled from the class_beans_descr string array.
     * needImageIds holds icon ids that are handed out in order to the accepted entries.
     */
    List<String> needNames = new ArrayList<String>();
    List<Integer> needImageIds = new ArrayList<Integer>();


    /**
     * needImageIds is cleared first, but needNames is only appended to. Repeat calls therefore add
     * duplicate names while the icon list stays thirteen long. Duplicate names do not change the
     * results of contains().
     */
    private void initNeedNameAndIds() {
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.class_beans_descr));
        needNames.addAll(names);

        needImageIds.clear();
        needImageIds.add(R.mipmap.dlt);
        needImageIds.add(R.mipmap.fc3d);
        needImageIds.add(R.mipmap.pl3);
        needImageIds.add(R.mipmap.pl5);
        needImageIds.add(R.mipmap.qlc);
        needImageIds.add(R.mipmap.qxc);
        needImageIds.add(R.mipmap.ssq);
        /**
         * 胜负彩
         */
        needImageIds.add(R.mipmap.qh);

        /**
         * 福彩电脑 fccn
         */
        needImageIds.add(R.mipmap.sd);

        /**
         * 高频彩票 gpck
         */
        needImageIds.add(R.mipmap.sh);

        // The last three slots serve the eleventh to thirteenth accepted entries: one extra icon
        // and two default icons.
        needImageIds.add(R.mipmap.dlt_more);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);

    }

    /**
     * Banner URLs are collected only to choose auto-play, which is on with two or more URLs. The
     * banner is then given the single bundled background image whatever the URLs are, so an empty
     * banners list shows one static image.
     */
    private void loadBanner() {
        BannerModel bannerModel = new BannerModel();
        bannerModel.imgs = new ArrayList<String>();
        for (HomeBanner homeBanner : banners) {
            bannerModel.imgs.add(homeBanner.getUrl());
        }
        binding.homeBanner.setAutoPlayAble(bannerModel.imgs.size() > 1);
        binding.homeBanner.setData(new int[]{R.mipmap.bg_index_banner});
    }

    /**
     * Loads each model URL with Glide, with no animation, fit-center scaling, every variant
     * disk-cached, and a thumbnail at 10% size shown first.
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
     * Asks Bmob for the three newest type "1" articles, with "-createdAt" sorting descending from
     * skip 0. A success that arrives after the fragment is detached is dropped by the isAdded
     * check, because dealData uses getString and the binding. A failure is only logged, which
     * leaves the cached and shown lists unchanged.
     */
    public void queryData() {
        BmobQuery<_Article> bmobQuery = new BmobQuery<_Article>();

        bmobQuery.setSkip(0);
        bmobQuery.setLimit(3);
        bmobQuery.addWhereEqualTo("type", "1");
        bmobQuery.order("-createdAt");
        bmobQuery.findObjects(getActivity(), new FindListener<_Article>() {

            @Override
            public void onSuccess(List<_Article> data) {
                // Checked before dealData so that resources and views are touched only while the
                // fragment is attached.
                if (!isAdded()) {
                    return;
                }
                dealData(data);
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.d("test", "查询失败");
            }
        });
    }


    /**
     * 消息滚动
     */
    private void msgScroll() {
        // Cleared first so that repeated calls replace the marquee items instead of appending to
        // them.
        views.clear();
        //设置要显示的view


        for (int i = 0; i < dataScroll.size() - 1; i++) {
            //设置滚动的单个布局
            final View moreView = LayoutInflater.from(getActivity()).inflate(R.layout.item_article_marquee, null);
            //初始化布局的控件
            TextView tv1 = moreView.findViewById(R.id.tv_title);
            TextView tv2 = moreView.findViewById(R.id.tv_content);
            //更改显示内容
            tv1.setText(dataScroll.get(i).toString());
            tv2.setText(dataScroll.get(i + 1).toString());
            // This second increment makes the loop advance by two, one step per pair, with item i
            // as the title and item i+1 as the content. With six strings, i takes 0, 2 and 4,
            // which builds three views. The size - 1 bound skips a lone trailing string.
            i++;


            //将创建的View添加到ViewList
            views.add(moreView);
        }
        //设置item系的监听
        binding.updateViewMsg.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Every marquee item opens the same news page, whatever its position or article.
                Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
                intent.putExtra("webUrl", "http://m.zhcw.com/zixun/");
                intent.putExtra("article_title", "每日资讯");
                startActivity(intent);
            }
        });
        //设置数据
        binding.updateViewMsg.setViews(views);
    }
}
