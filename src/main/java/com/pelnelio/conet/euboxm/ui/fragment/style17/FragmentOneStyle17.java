/*
 * Home tab for a lottery information screen. It inflates its layout through data binding and pads
 * the title bar to clear the status bar. It wires the icon tiles to list, grid or web screens,
 * shows a default banner on each resume, and loads the newest articles into a two-line marquee. It
 * can also fetch lottery categories from ShowApi, keep those whose description is in a resource
 * list, and cache them. The binding set in onCreateView must exist before initViews, loadBanner or
 * msgScroll run. needNames and needImageIds must be filled by initNeedNameAndIds before initData
 * or handleResponse read them.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style17;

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
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle17Binding;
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

public class FragmentOneStyle17 extends BaseFragment {
    private static final String TAG = "FindFragment";
    /**
     * Prize-result page opened by the llItem4 tile through startGoToActivity.
     */
    private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";
    /**
     * Flat list holding two strings per article, its title and then its source line. msgScroll
     * reads it in pairs.
     */
    private List<String> dataScroll = new ArrayList<>();
    /**
     * Marquee item views, cleared and rebuilt on each msgScroll call, one view per pair in
     * dataScroll.
     */
    List<View> views = new ArrayList<View>();
    private View mView;//当前view
    /**
     * Read only by loadBanner to count image urls. While it is empty, banner auto-play is switched
     * off.
     */
    private List<HomeBanner> banners = new ArrayList<>();
    /**
     * Notified by handleResponse after datas is rebuilt.
     */
    HomeRecyclerViewAdapterStyle20 adapter;
    FragmentOneStyle17Binding binding;
    /**
     * Lottery categories, either seeded by initData or rebuilt from the ShowApi response by
     * handleResponse, then stored in CacheManager.ClassBean.
     */
    List<ClassBean> datas = new ArrayList<>();


    /**
     * Scales by display density with no rounding. For example, 10 dp at density 3.0 gives 30.0
     * pixels.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    public FragmentOneStyle17() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragmentOneStyle17.
     */
    public static FragmentOneStyle17 getInstance() {
        // Creates the fragment without an arguments bundle, so it reads no arguments.
        return new FragmentOneStyle17();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent leaves the view unattached; the fragment manager attaches
        // the returned view. The root's layout_ attributes are not resolved against the container.
        mView = inflater.inflate(R.layout.fragment_one_style17, null);
        // Every later use of binding depends on this bind call, so initViews, loadBanner and
        // msgScroll must run after onCreateView.
        binding = FragmentOneStyle17Binding.bind(mView);
        return mView;
    }

    @Override
    public void initAttrs() {


    }

    /**
     * 初始化view
     *
     * @param savedInstanceState
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Title bar height is the status bar height plus 56 dp. With a 72 px status bar at density
        // 3.0, and if dip2px scales by density, this gives 72 + 168 = 240 px.
        int height = StatusBarUtil.getStatusBarHeight(getActivity()) + ScreenUtil.dip2px(getActivity(), 56.0F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        // Top padding equal to the status bar height pushes the title text below the status bar
        // while the bar's background still fills behind it.
        binding.tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.tvTitle.setLayoutParams(layoutParams);
        // Icon sizes: the first four icons use 80 dp and the last four use 40 dp.
        int llWidthHeight = DisplayUtil.getInstance(getActivity()).dip2px(80);
        int llWidthHeight2 = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int llWidthHeight3 = DisplayUtil.getInstance(getActivity()).dip2px(40);
        binding.asv1.loadUrlHeadRound("drawable://" + R.drawable.hot_1, llWidthHeight);
        binding.asv2.loadUrlHeadRound("drawable://" + R.drawable.hot_2, llWidthHeight);
        binding.asv3.loadUrlHeadRound("drawable://" + R.drawable.hot_3, llWidthHeight);
        binding.asv4.loadUrlHeadRound("drawable://" + R.drawable.hot_4, llWidthHeight);
        binding.asv5.loadUrlHeadRound("drawable://" + R.drawable.hot_5, llWidthHeight3);
        binding.asv6.loadUrlHeadRound("drawable://" + R.drawable.hot_6, llWidthHeight3);
        binding.asv7.loadUrlHeadRound("drawable://" + R.drawable.hot_7, llWidthHeight3);
        binding.asv8.loadUrlHeadRound("drawable://" + R.drawable.hot_8, llWidthHeight3);
        // Each QureListActivity tile passes a titleName string and an integer type; the tiles here
        // use types 1 to 5. llItem6, llItem7 and llItem8 send the same extras as the Hzfx, Jzfx
        // and Hmpl tiles (types 2, 3 and 5).
        binding.llItemHzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.fk1_item4_title));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.llItem2Jzfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.fk1_item5_title));
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        binding.llItemJzys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.fk1_item6_title));
                intent.putExtra("type", 4);
                startActivity(intent);
            }
        });
        binding.llItemHmpl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.fk1_item7_title));
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
        binding.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // KJGridActivity is started with no extras.
                Intent intent = new Intent(getActivity(), KJGridActivity.class);
                startActivity(intent);
            }
        });
        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.ActionTitle));
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        //走势图
        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through startGoToZSTActivity, which sends the same two extras to the same
                // web activity as startGoToActivity.
                startGoToZSTActivity("http://data.zhcw.com/h5/app/sucha.php?action=kssc", "走势图");
            }
        });
        //中奖查询
        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = URL_ZJCX;
                startGoToActivity(url, "中奖结果查询");
            }
        });
        //号码预测
        binding.llItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://8.78500.cn/3d/hz.html";
                startGoToActivity(url, "号码预测");
            }
        });
        binding.llItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.fk1_item4_title));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        binding.llItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.fk1_item5_title));
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        binding.llItem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName", getString(R.string.fk1_item7_title));
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });

        // Taps on banner items are received here and do nothing.
        binding.homeBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeBanner>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeBanner model, int position) {
            }
        });
        //刮刮乐
        binding.ivSg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://m.zhcw.com/tiyan/ggl/xsjx/";
                startGoToActivity(url, "喜上加喜试刮奖游戏");
            }
        });
    }


    /**
     * Both web launchers pass the page through the "webUrl" and "article_title" extras. They
     * both start ZXSCWebViewActivity.
     */
    final void startGoToActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }

    final void startGoToZSTActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Only the article query runs here. The banner is refreshed in onResume instead, so it is
        // rebuilt every time the fragment resumes.
        queryData();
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

    /**
     * Returns the cached article list, or null when nothing has been cached yet. On a hit the
     * cache getter is called twice.
     */
    private List<_Article> getArticle() {
        if (CacheManager.HomeArticle.get() != null) {
            return CacheManager.HomeArticle.get();
        } else {
            return null;
        }
    }

    /**
     * Returns the cached categories, or null when none are cached.
     */
    private List<ClassBean> getClassBean() {
        if (CacheManager.ClassBean.get() != null) {
            return CacheManager.ClassBean.get();
        } else {
            return null;
        }
    }

    //获取所有类型的开奖信息
    private void getAllTypeData() {
        String url = "http://route.showapi.com/44-6/";
        // The request is tagged with this fragment, so OkGo requests can be cancelled by that tag.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get(url)
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        // Takes the category list from the nested showapi_res_body and passes it
                        // on; the list may be null, which handleResponse skips.
                        handleResponse(response.body().showapi_res_body.getResult());
                    }

                    // Failures are ignored, so datas and the cache keep their previous contents.
                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                    }
                });
    }

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructed
     * the fragment.
     */
    private Handler handler = new Handler();

    final void handleResponse(final List<ClassBean> list) {
        // Posting defers the rebuild to the handler's thread, so datas and the adapter are changed
        // there rather than inside the network callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null list leaves datas, the cache and the adapter untouched.
                if (list != null) {
                    // datas is cleared and rebuilt from scratch. For example, 20 entries of which
                    // 5 descriptions match give 5 kept entries with image ids 0 to 4.
                    datas.clear();
                    int index = 0;
                    for (int i = 0; i < list.size(); i++) {
                        // Only entries whose descr appears in needNames are kept, in the order the
                        // response lists them. Each kept entry takes the next image from
                        // needImageIds, so at most needImageIds.size() (13) entries may match, or
                        // get(index) throws.
                        if (needNames.contains(list.get(i).getDescr())) {
                            list.get(i).setImageId(needImageIds.get(index));
                            datas.add(list.get(i));
                            index++;
                        }
                    }
                    // Stores the rebuilt list so that getClassBean can return it.
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 加载banner
     */
    private void loadBanner() {
        // Builds the list of image urls only to decide whether the banner auto-plays.
        BannerModel model = new BannerModel();
        model.imgs = new ArrayList<String>();
        for (HomeBanner bean : banners) {
            model.imgs.add(bean.getUrl());
        }
        // Auto-play runs only with two or more urls. One url or none leaves the banner still.
        binding.homeBanner.setAutoPlayAble(model.imgs.size() > 1);
        // The banner always shows the single local default drawable, whatever urls were collected.
        binding.homeBanner.setData(new int[]{R.drawable.default_banner});
    }


    /**
     * Category descriptions to keep, filled from the bet_list string array. Matching in
     * handleResponse uses exact string equality through contains.
     */
    List<String> needNames = new ArrayList<>();
    private void initNeedNameAndIds() {
        // Only needImageIds is cleared before refilling. needNames keeps any earlier entries,
        // which leaves its contains results unchanged.
        List<String> needNamesTemp = Arrays.asList(getResources().getStringArray(R.array.bet_list));
        needNames.addAll(needNamesTemp);
        needImageIds.clear();
        // List order decides which image each matched category gets: the n-th kept entry in
        // handleResponse takes the n-th id. Thirteen ids are added.
        needImageIds.add(R.drawable.jxhm_cjzs);
        needImageIds.add(R.drawable.jxhm_yxfa);
        needImageIds.add(R.drawable.jxhm_hzop);
        needImageIds.add(R.drawable.jxhm_lsccs);
        needImageIds.add(R.drawable.jxhm_xyzs);
        needImageIds.add(R.drawable.jxhm_msmnq);
        needImageIds.add(R.drawable.jxhm_dldxmnq);
        needImageIds.add(R.drawable.jxhm_kyzs);
        needImageIds.add(R.drawable.jxhm_yjzs);
        needImageIds.add(R.drawable.jxhm_mstjmnq);
        needImageIds.add(R.drawable.jxhm_hxmnq);
        needImageIds.add(R.drawable.jxhm_tjfa);
        needImageIds.add(R.drawable.jxhm_tjfa);
    }

    List<Integer> needImageIds = new ArrayList<>();
    /**
     * Seeds seven fixed categories, each with a code, a display name, a draw schedule and one of
     * the first seven image ids. needImageIds must already hold at least seven ids, or get throws
     * IndexOutOfBoundsException. datas is appended to, not cleared.
     */
    private void initData(){
        datas.add(new ClassBean("dlt","超级大乐透","每周一、三、六的20:30开奖",needImageIds.get(0)));
        datas.add(new ClassBean("fc3d","福彩3d","每天的21:20开奖",needImageIds.get(1)));
        datas.add(new ClassBean("pl3","排列3","每天的20:30开奖",needImageIds.get(2)));
        datas.add(new ClassBean("pl5","排列5","每天的20:30开奖",needImageIds.get(3)));
        datas.add(new ClassBean("qlc","七乐彩","每周一、三、五的21:15开奖",needImageIds.get(4)));
        datas.add(new ClassBean("qxc","七星彩","每周二、五、日的20:30开奖",needImageIds.get(5)));
        datas.add(new ClassBean("ssq","双色球","每周二、四、日的21:15开奖",needImageIds.get(6)));
    }

    /**
     * Each item loads its url string with Glide. A preview at one tenth of full size shows first,
     * and both source and transformed images are kept in the disk cache.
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
     * Fetches the first page (skip 0) of at most 3 articles whose type is "1". The "-" prefix on
     * createdAt sorts newest first.
     */
    public void queryData() {
        BmobQuery<_Article> query = new BmobQuery<>();
        query.setSkip(0);
        query.setLimit(3);
        query.addWhereEqualTo("type", "1");// 查询article类型为1的数据
        query.order("-createdAt");
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> object) {
                // The result can arrive after the fragment is detached. Returning here avoids
                // getString and binding use on a fragment with no host.
                if (!isAdded()) {
                    return;
                }
                dealData(object);
            }

            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, and the marquee keeps whatever views it had.
                LogUtil.d("test", "查询失败");
            }
        });
    }

    /**
     * Caches the articles, then writes two strings per article into dataScroll: the title, then a
     * source line formatted with hsl_article_from. Three articles give six strings. A null list
     * changes nothing.
     */
    final void dealData(List<_Article> list) {
        if (list != null) {
            CacheManager.HomeArticle.set(list);
            dataScroll.clear();
            for (_Article article : list) {
                dataScroll.add(article.getTitle());
                String newsInfo = getString(R.string.hsl_article_from, article.getArticleForm());
                dataScroll.add(newsInfo);
            }
            msgScroll();
        }
    }

    /**
     * Turns dataScroll into one two-line view per pair. The loop runs while i < size - 1 with i
     * stepping by 2, so 6 strings give views at i = 0, 2 and 4. A trailing odd string is dropped,
     * and an empty list yields no views.
     */
    private void msgScroll() {
        views.clear();
        for (int i = 0; i < dataScroll.size() - 1; i += 2) {
            // Inflated without a parent; the marquee places the view when it receives the list.
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_view, null);
            TextView tv1 = view1.findViewById(R.id.tv1);
            TextView tv2 = view1.findViewById(R.id.tv2);
            tv1.setText(dataScroll.get(i).toString());
            tv2.setText(dataScroll.get(i + 1).toString());
            views.add(view1);
        }
        // Every item opens the same news page, whatever its position.
        binding.updateViewMsg.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
                String url = "http://m.zhcw.com/zixun/";
                intent.putExtra("webUrl", url);
                intent.putExtra("article_title", "每日资讯");
                startActivity(intent);
            }
        });
        // Hands over the rebuilt list. The same views list object is cleared and refilled on each
        // call.
        binding.updateViewMsg.setViews(views);
    }
}
