/*
 * Builds a home screen with navigation tiles, a banner, a scrolling news marquee and a lottery
 * category list. initViews loads four round icons and wires each tile to open QureListActivity
 * with a title and a numeric type. loadData asks Bmob for the newest articles; dealData caches
 * them and turns them into title/source pairs that msgScroll renders as marquee items. onResume
 * rebuilds the banner on every resume. getAllTypeData fetches categories over HTTP, and
 * handleResponse keeps only the names listed in needNames, gives them icons from needImageIds in
 * match order, and refreshes the adapter.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style20;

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
import com.lzy.okgo.request.GetRequest;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentThreeStyle20Binding;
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

public class FragmentThreeStyle20 extends BaseFragment {


    /**
     * Set in onCreateView, so every method that touches views depends on onCreateView having run
     * first.
     */
    FragmentThreeStyle20Binding binding;
    private View mView;

    /**
     * Alternating entries: an even index holds an article title and the odd index after it holds
     * that article's formatted source text.
     */
    private List<String> dataScroll = new ArrayList<>();
    /**
     * Marquee item views, cleared and rebuilt on each msgScroll call.
     */
    List<View> views = new ArrayList<View>();
    /**
     * loadBanner reads this list only to decide autoplay, and an empty list turns autoplay off.
     */
    private List<HomeBanner> banners = new ArrayList<>();
    private static final String TAG = "FindFragment";

    HomeRecyclerViewAdapterStyle20 adapter;
    /**
     * Shared with the adapter: handleResponse clears and refills this same list object before
     * notifying, so the reference must not be replaced.
     */
    List<ClassBean> datas = new ArrayList<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * handleResponse posts its work there.
     */
    private Handler handler = new Handler();

    /**
     * Category names accepted by handleResponse; filled from a string array by initNeedNameAndIds.
     */
    List<String> needNames = new ArrayList<>();
    /**
     * Icons handed out in order: the k-th accepted category gets entry k.
     */
    List<Integer> needImageIds = new ArrayList<>();


    /**
     * Returns a new instance on each call and sets no arguments Bundle.
     */
    public static FragmentThreeStyle20 getInstance() {
        return new FragmentThreeStyle20();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view gets no layout params from a container;
        // the binding is attached to this same view.
        mView = inflater.inflate(R.layout.fragment_three_style20, null);
        binding = FragmentThreeStyle20Binding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Converts 60dp to pixels, for example 120 px at density 2.0; this is the size passed to
        // each round icon.
        int imageLength = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int layoutHeight = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int imageMarginTop = DisplayUtil.getInstance(getActivity()).dip2px(40);
        String imageRes2 = "drawable://" + R.drawable.ic_hzfx;
        String imageRes3 = "drawable://" + R.drawable.ic_jzfx;
        String imageRes4 = "drawable://" + R.drawable.ic_jzys;
        String imageRes5 = "drawable://" + R.drawable.ic_hmpl;
        binding.asv2.loadUrlHeadRound(imageRes2, imageLength);
        binding.asv3.loadUrlHeadRound(imageRes3, imageLength);
        binding.asv4.loadUrlHeadRound(imageRes4, imageLength);
        binding.asv5.loadUrlHeadRound(imageRes5, imageLength);

        // These four tiles map to types hzfx→2, jzfx→3, jzys→4 and hmpl→5; QureListActivity
        // receives the title under "titleName" and the number under "type".
        binding.llItemHzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.home_item_hzfx));
                intent.putExtra("type", 2);
                startActivity(intent);

            }
        });
        binding.llItem2Jzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.home_item_jzfx));
                intent.putExtra("type", 3);
                startActivity(intent);

            }
        });
        binding.llItemJzys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.home_item_jzys));
                intent.putExtra("type", 4);
                startActivity(intent);

            }
        });
        binding.llItemHmpl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.home_item_hmpl));
                intent.putExtra("type", 5);
                startActivity(intent);

            }
        });

        // The second row reuses the same title/type pairs in another order: llItem2→4, llItem3→5,
        // llItem4→3 and llItem5→2.
        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.home_item_jzys));
                intent.putExtra("type", 4);
                startActivity(intent);

            }
        });
        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.home_item_hmpl));
                intent.putExtra("type", 5);
                startActivity(intent);

            }
        });
        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.home_item_jzfx));
                intent.putExtra("type", 3);
                startActivity(intent);

            }
        });
        binding.llItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.home_item_hzfx));
                intent.putExtra("type", 2);
                startActivity(intent);

            }
        });


        // Clicks on a banner item are accepted but trigger nothing.
        binding.homeBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {

            }
        });
        binding.ivSg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through startGoToActivity, so the web activity gets the URL and title under
                // its expected keys.
                startGoToActivity("http://m.zhcw.com/tiyan/ggl/xsjx/", "喜上加喜试刮奖游戏");
            }
        });
    }

    @Override
    public void initAttrs() {

    }

    @Override
    public void loadData() {
        // Loading starts only the article query; the banner is refreshed separately in onResume.
        queryData();
    }


    private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";

    /**
     * Opens the page in ZXSCWebViewActivity, passing the URL and title under the keys that
     * activity reads.
     */
    final void startGoToActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }

    /**
     * A null list is ignored and leaves the current marquee in place. Otherwise the list is cached
     * and dataScroll is rebuilt with two entries per article, for example 3 articles → 6 entries →
     * 3 marquee items. getString makes this depend on the fragment still being attached.
     */
    final void dealData(List<_Article> list) {
        if (list != null) {
            CacheManager.HomeArticle.set(list);
            dataScroll.clear();
            for (_Article article : list) {
                dataScroll.add(article.getTitle());
                dataScroll.add(getString(R.string.text_rq, article.getArticleForm()));
            }
            msgScroll();
        }
    }

    private void msgScroll() {
        views.clear();

        // dataScroll holds title / source pairs, one marquee item per pair
        for (int i = 0; i < dataScroll.size() - 1; i = i + 2) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_view_layout, null, false);
            TextView tvTitle = view.findViewById(R.id.tv_tittle);
            TextView tvSource = view.findViewById(R.id.tv_right_content);

            tvTitle.setText(dataScroll.get(i).toString());
            tvSource.setText(dataScroll.get(i + 1).toString());
            views.add(view);
        }

        // Every item opens the same news page regardless of position.
        binding.updateViewMsg.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
                intent.putExtra("webUrl", "http://m.zhcw.com/zixun/");
                intent.putExtra("article_title", "每日资讯");
                startActivity(intent);
            }
        });
        // Called after the loop so the marquee receives the full rebuilt list.
        binding.updateViewMsg.setViews(views);
    }

    public void queryData() {
        // Asks for at most 3 articles whose type equals "1", starting at the first, newest first
        // (createdAt descending).
        BmobQuery<_Article> query = new BmobQuery<_Article>();
        query.setSkip(0);
        query.setLimit(3);
        query.addWhereEqualTo("type", "1");
        query.order("-createdAt");
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> object) {
                // The callback can arrive after the fragment is detached; returning early avoids
                // getString and view access in dealData on a detached fragment.
                if (!isAdded()) {
                    return;
                }
                dealData(object);
            }

            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, so the marquee keeps whatever it showed before.
                LogUtil.d("test", "查询失败");
            }
        });
    }

    /**
     * Returns the cached article list, or null when nothing has been cached.
     */
    private List<_Article> getArticle() {
        if (CacheManager.HomeArticle.get() != null) {
            return CacheManager.HomeArticle.get();
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is rebuilt each time the fragment comes back to the
        // foreground.
        loadBanner();


    }


    /**
     * Multiplies by screen density without rounding, for example 10dp at density 3.0 gives 30.0f.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    /**
     * Glide loads each model URL into its item with fitCenter and no animation, caches all
     * variants on disk, and first shows a thumbnail at 10% size.
     */
    BGABanner.Adapter<ImageView, String> adapterBanner = new BGABanner.Adapter<ImageView, String>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            Glide.with(itemView.getContext()).load(model).dontAnimate().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f).into(itemView);
        }
    };

    private void loadBanner() {
        // The URL list is built only to count images for the autoplay decision; the data actually
        // shown comes from setData below.
        BannerModel bannerModel = new BannerModel();
        bannerModel.imgs = new ArrayList<String>();
        for (HomeBanner dto : banners) {
            bannerModel.imgs.add(dto.getUrl());
        }
        // Autoplay is enabled only when there are two or more URLs.
        binding.homeBanner.setAutoPlayAble(bannerModel.imgs.size() > 1);
        // Shows a single local drawable.
        binding.homeBanner.setData(new int[]{R.drawable.ic_sg});
    }

    private void getAllTypeData() {
        String url = "http://route.showapi.com/44-6/";
        String showapi_appid = "YOUR_SHOWAPI_APPID";
        String showapi_sign = "YOUR_SHOWAPI_SIGN";
        // Tagging the request with this fragment lets OkGo cancel it by tag.
        GetRequest<ShowApiClassResponse<ClassBeanShowApi>> request = OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get(url)
                .tag(this)
                .params("showapi_appid", showapi_appid)
                .params("showapi_sign", showapi_sign);

        // onSuccess hands the result list to handleResponse, while onError leaves the current data
        // untouched.
        request.execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
            @Override
            public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                // The body is unwrapped as showapi_res_body, then getResult, with no null checks
                // before handleResponse.
                ClassBeanShowApi bean = response.body().showapi_res_body;
                List<ClassBean> beans = bean.getResult();
                handleResponse(beans);
            }

            @Override
            public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
            }
        });
    }

    /**
     * Returns the cached category list, or null when nothing has been cached.
     */
    private List<ClassBean> getClassBean() {
        if (CacheManager.ClassBean.get() != null) {
            return CacheManager.ClassBean.get();
        }
        return null;
    }

    final void handleResponse(final List<ClassBean> list) {
        // Posting to the handler runs the list rebuild and notifyDataSetChanged on the handler's
        // thread rather than the network callback's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null list leaves datas, the cache and the adapter unchanged.
                if (list != null) {
                    datas.clear();
                    // j counts matches, not positions. If matches occur at i=1 and i=4, those
                    // entries get needImageIds.get(0) and needImageIds.get(1). A category matches
                    // when its getDescr value is in needNames.
                    int j = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (needNames.contains(list.get(i).getDescr())) {
                            list.get(i).setImageId(needImageIds.get(j));
                            datas.add(list.get(i));
                            j = j + 1;
                        }

                    }
                    // Caches the same list object the adapter displays.
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    private void initData() {
        // Requires needImageIds to hold at least 7 entries first, which initNeedNameAndIds
        // provides; otherwise get throws IndexOutOfBoundsException.
        datas.add(new ClassBean("dlt", "超级大乐透", "每周一、三、六的20:30开奖", needImageIds.get(0)));
        datas.add(new ClassBean("fc3d", "福彩3d", "每天的21:20开奖", needImageIds.get(1)));
        datas.add(new ClassBean("pl3", "排列3", "每天的20:30开奖", needImageIds.get(2)));
        datas.add(new ClassBean("pl5", "排列5", "每天的20:30开奖", needImageIds.get(3)));
        datas.add(new ClassBean("qlc", "七乐彩", "每周一、三、五的21:15开奖", needImageIds.get(4)));
        datas.add(new ClassBean("qxc", "七星彩", "每周二、五、日的20:30开奖", needImageIds.get(5)));
        datas.add(new ClassBean("ssq", "双色球", "每周二、四、日的21:15开奖", needImageIds.get(6)));
    }

    private void initNeedNameAndIds() {
        // needNames is appended to without clearing, unlike needImageIds, so a second call
        // duplicates names. Duplicates do not change the contains check in handleResponse.
        String[] strArray = getResources().getStringArray(R.array.all_name);
        List<String> strings = Arrays.asList(strArray);
        needNames.addAll(strings);
        needImageIds.clear();
        // The order here decides which icon each accepted category receives in handleResponse.
        needImageIds.add(R.drawable.ic_cjdlt);
        needImageIds.add(R.drawable.ic_cfc3d);
        needImageIds.add(R.drawable.ic_cpl3);
        needImageIds.add(R.drawable.ic_cpl5);
        needImageIds.add(R.drawable.ic_cqlc);
        needImageIds.add(R.drawable.ic_cqxc);
        needImageIds.add(R.drawable.ic_cth);
        needImageIds.add(R.drawable.ic_cssq);
        needImageIds.add(R.drawable.ic_chonghong);
        needImageIds.add(R.drawable.ic_changlv);
        needImageIds.add(R.drawable.ic_cdlt);
        needImageIds.add(R.drawable.ic_cmore);
        needImageIds.add(R.drawable.ic_cmore);
    }

    /**
     * Builds the same intent as startGoToActivity, with the URL under "webUrl" and the title under
     * "article_title".
     */
    private void startGoToZSTActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }
}
