/*
 * Builds the home screen: a title bar padded below the status bar, a grid of entries that open
 * list, grid or in-app web pages, a one-image banner, and a scrolling notice strip. The notice
 * comes from queryData, which fetches up to three of the newest type "1" articles from Bmob.
 * dealData caches them and flattens each into a title line and a source line in dataScroll, which
 * msgScroll then reads back in pairs. handleResponse filters remote categories against the
 * parallel lists needNames and needImageIds. It fills datas, writes it to CacheManager and
 * refreshes the adapter, and it posts through handler so the list changes on the handler's thread.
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
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle22Binding;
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

public class FragmentOneStyle22 extends BaseFragment {

    private View mView;
    private  static  final  String TAG = "FindFragment";
    /**
     * Flat list in which each article takes two slots: its title at an even index and its
     * formatted source at the next odd index.
     */
    private List<String> dataScroll = new ArrayList<>();
    /**
     * Notice rows built by msgScroll; cleared and rebuilt on each call so old rows do not pile up.
     */
    List<View> views = new ArrayList<>();
    /**
     * Results page opened by item 3 through startGoToActivity.
     */
    private final static String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";
    private List<HomeBanner> banners = new ArrayList<>();
    List<ClassBean> datas = new ArrayList<>();
    HomeRecyclerViewAdapterStyle20 adapter;
    FragmentOneStyle22Binding binding;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructed
     * the fragment; handleResponse relies on this to touch datas and the adapter there.
     */
    private Handler handler=new Handler();
    /**
     * Parallel to needImageIds in spirit, but not index-aligned: handleResponse pairs the n-th
     * matching category with the n-th image id, whatever its position in this list.
     */
    List<String> needNames = new ArrayList<>();
    List<Integer> needImageIds = new ArrayList<>();

    /**
     * Scales dp by the screen density factor, e.g. 10 dp at density 2.0 gives 20.0f pixels; the
     * result is not rounded.
     */
    public static  float dpToPixels(int dp, Context context){
        return dp * (context.getResources().getDisplayMetrics().density);
    }


    public static FragmentOneStyle22 getInstance() {
        return new FragmentOneStyle22();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root view's layout params from XML are not applied
        // against a container.
        mView = inflater.inflate(R.layout.fragment_one_style22, null);
        // Binding is kept in a field; initViews, loadBanner and msgScroll all read it, so they
        // depend on this method having run first.
        binding = FragmentOneStyle22Binding.bind(mView);
        return  mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner data is reset each time the fragment returns to the
        // foreground.
        loadBanner();
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Title height is the status bar plus 56 dp, and the top padding equals the status bar
        // height, so the text sits in the 56 dp band below the status bar.
        int titleHeight = StatusBarUtil.getStatusBarHeight(getActivity()) + ScreenUtil.dip2px(getActivity(), 56);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                titleHeight);
        binding.tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.tvTitle.setLayoutParams(layoutParams);

        int ll_width = DisplayUtil.getInstance(getActivity()).dip2px(40);
        int ll_height = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int tv_width_height = DisplayUtil.getInstance(getActivity()).dip2px(40);

        // Each entry opens QureListActivity with a display title and a numeric type; item6 and
        // itemHzfx both send type 2 with the same title, so they open identical screens.
        binding.llItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.lly_item2));
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });

        binding.llItemHzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.lly_item2));
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });

        binding.llItem2Jzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.lly_item3));
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });

        binding.llItemJzys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.lly_item4));
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });

        binding.llItemHmpl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.lly_item5));
                intent.putExtra("type",5);
                startActivity(intent);
            }
        });


        // Unlike the other grid entries, this one opens KJGridActivity with no extras.
        binding.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),KJGridActivity.class);
                startActivity(intent);
            }
        });


        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.lly_item1));
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });


        // Items 3, 4, 5 and ivSg open web pages in ZXSCWebViewActivity with a fixed URL and title.
        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity(URL_ZJCX, "中奖结果查询");

            }
        });


        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToZSTActivity("http://data.zhcw.com/h5/app/sucha.php?action=kssc", "走势图");
            }
        });


        binding.llItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity("http://8.78500.cn/3d/hz.html", "号码预测");
            }
        });


        //////////////广告轮播/////////////////////////////////////////////////
        binding.homeBanner.setDelegate(new BGABanner.Delegate() {
            // Banner taps are accepted but do nothing.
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
    public void initAttrs() {


    }


    @Override
    public void loadData() {
        // Loading data here only fetches the notice articles; the category list is filled
        // elsewhere.
        queryData();
    }



    public void queryData() {
        // Asks Bmob for the first page (skip 0), at most 3 rows, with type equal to the string "1"
        // and the newest createdAt first.
        BmobQuery<_Article> bmobQuery = new BmobQuery<_Article>();
        bmobQuery.setSkip(0);
        bmobQuery.setLimit(3);
        bmobQuery.addWhereEqualTo("type", "1");
        bmobQuery.order("-createdAt");    //按创建时间降序排列
        bmobQuery.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> list) {
                // The callback can arrive after the fragment is detached; dealData calls
                // getString, which needs an attached fragment, so the result is dropped in that
                // case.
                if (!isAdded()) {
                    return;
                }

                dealData(list);


            }

            @Override
            public void onError(int i, String s) {
                // On failure only a debug log is written; the notice strip keeps whatever it
                // showed before.
                LogUtil.d("test", "查询失败");
            }
        });

    }

    /**
     * Glide first shows a thumbnail at 10% of full size, then the full image without a fade. It
     * keeps both source and transformed copies in the disk cache.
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
     * 获取本地的Article 暂无调用
     */
    private List<_Article> getArticle() {
        // Returns the cached article list, or null when nothing has been cached yet, such as
        // before dealData has run once.
        if (CacheManager.HomeArticle.get() != null) {
            return CacheManager.HomeArticle.get();
        } else {
            return null;
        }
    }

    /**
     * 数据在handleResponse中返回
     */
    private void getAllTypeData() {
        String url = "http://route.showapi.com/44-6/";
      // The request is tagged with this fragment so OkGo can cancel it by tag; the app id and sign
      // are sent as query parameters.
      OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get(url)
                .tag(this)
                .params("showapi_appid","YOUR_SHOWAPI_APPID")
                .params("showapi_sign","YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(),true) {
            @Override
            public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {

                // Passes only the result list from showapi_res_body on to handleResponse; since
                // onError is empty, a failed request leaves datas unchanged.
                handleResponse(response.body().showapi_res_body.getResult());
            }

            @Override
            public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {

            }
        });

    }

    /**
     * 数据来源getAllTypeData
     */
    final void handleResponse(final List<ClassBean> classes) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null list leaves datas, the cache and the adapter untouched; only a non-null
                // list replaces the contents.
                if (classes != null) {
                    datas.clear();
                    // num counts matches, not loop positions. For descriptions [A, X, B] with A
                    // and B in needNames, A gets needImageIds[0] and B gets needImageIds[1]. More
                    // matches than image ids would throw IndexOutOfBoundsException.
                    int num = 0;//来计算index
                    for (int i = 0; i < classes.size(); i++) {
                        String descr = classes.get(i).getDescr();
                        if (needNames.contains(descr)){
                            classes.get(i).setImageId(needImageIds.get(num));
                            datas.add(classes.get(i));
                            num = num + 1;
                        }
                    }
                    //将数据写入缓存
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获得 ClassBean
     */
    private List<ClassBean> getClassBean() {
        // Same pattern as getArticle: cached categories or null when none have been stored.
        if (CacheManager.ClassBean.get() != null) {
            return CacheManager.ClassBean.get();
        } else {
            return null;
        }
    }

    //本地的彩种列表
    private void initData() {
        // Reads image indexes 0 to 6, so initNeedNameAndIds must run first or this throws
        // IndexOutOfBoundsException; entries are appended, so a second call duplicates all seven.
        datas.add(new ClassBean("dlt", "超级大乐透", "每周一、三、六的20:30开奖", needImageIds.get(0)));
        datas.add(new ClassBean("fc3d", "福彩3d", "每天的21:20开奖", needImageIds.get(1)));
        datas.add(new ClassBean("pl3", "排列3", "每天的20:30开奖", needImageIds.get(2)));
        datas.add(new ClassBean("pl5", "排列5", "每天的20:30开奖", needImageIds.get(3)));
        datas.add(new ClassBean("qlc", "七乐彩", "每周一、三、五的21:15开奖", needImageIds.get(4)));
        datas.add(new ClassBean("qxc", "七星彩", "每周二、五、日的20:30开奖", needImageIds.get(5)));
        datas.add(new ClassBean("ssq", "双色球", "每周二、四、日的21:15开奖", needImageIds.get(6)));
    }

    //需要显示的彩种名称及对应图片
    private void initNeedNameAndIds() {
        // Names are appended without clearing, so repeated calls add duplicates to needNames. That
        // does not change the contains check in handleResponse, while needImageIds is cleared and
        // refilled each time.
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.mydictionary));
        needNames.addAll(names);
        needImageIds.clear();
        needImageIds.add(R.mipmap.dlt);
        needImageIds.add(R.mipmap.fc3d);
        needImageIds.add(R.mipmap.pl3);
        needImageIds.add(R.mipmap.pl5);
        needImageIds.add(R.mipmap.qlc);
        needImageIds.add(R.mipmap.qxc);
        needImageIds.add(R.mipmap.ssq);
        // Thirteen ids in all; index order matters because handleResponse hands them out by match
        // count.
        needImageIds.add(R.mipmap.qh);
        needImageIds.add(R.mipmap.sd);
        needImageIds.add(R.mipmap.sh);
        needImageIds.add(R.mipmap.dlt_more);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
    }


    final void dealData(List<_Article> list) {
        // A null list is ignored entirely; an empty list still clears dataScroll and rebuilds the
        // notice with no rows.
        if (list != null) {

            /**将数据放置到缓存里面**/
            CacheManager.HomeArticle.set(list);


            dataScroll.clear();
            for (_Article bean : list) {

                dataScroll.add(bean.getTitle());
                // Every article adds exactly two entries, which keeps the even/odd pairing that
                // msgScroll depends on.
                dataScroll.add(getString(R.string.article_point_form, bean.getArticleForm()));
            }
            msgScroll();

        }
    }


    //轮播图
    private void loadBanner() {
        BannerModel mBannerModel = new BannerModel();
        mBannerModel.imgs = new ArrayList<>();
        // Collects banner URLs only to decide auto-play; with zero or one URL auto-play is off.
        for (HomeBanner b : banners) {
            mBannerModel.imgs.add(b.getUrl());
        }
        binding.homeBanner.setAutoPlayAble(mBannerModel.imgs.size() > 1);
        // The banner always shows the single local drawable banner1, whatever URLs were collected
        // above.
        binding.homeBanner.setData(new int[]{R.drawable.banner1});
    }


////////////滚动播放信息///////////公告
    private void msgScroll() {

        views.clear();
        // Steps two at a time and stops before the last index, so i + 1 is always in range. Three
        // articles give 6 entries and rows for i = 0, 2 and 4; an odd count would drop the final
        // entry.
        for (int i = 0; i < dataScroll.size() - 1; i = i + 2) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.updateview_msg, null);
            TextView tv1 = view.findViewById(R.id.tvnum);
            TextView tv2 = view.findViewById(R.id.tv_msg);

            /**从dataScroll里面取值**/
            tv1.setText(dataScroll.get(i).toString());
            tv2.setText(dataScroll.get(i + 1).toString());
            views.add(view);
        }
        // Each row opens the same news page; position and view are ignored.
        binding.updateViewMsg.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getActivity(),ZXSCWebViewActivity.class);
                intent.putExtra("webUrl","http://m.zhcw.com/zixun/");
                intent.putExtra("article_title","每日资讯");
                startActivity(intent);
            }
        });
        // Views are handed over after the listener is set, so every row shown already responds to
        // taps.
        binding.updateViewMsg.setViews(views);

    }


    ///////////////////工具类////////////////
    final void startGoToActivity(String url, String title) {
        // Both web helpers pass the same two extras to the same ZXSCWebViewActivity.
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);

    }


    /**
     * Builds the same intent as startGoToActivity, with webUrl and article_title sent to
     * ZXSCWebViewActivity.
     */
    final void startGoToZSTActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);

    }


}
