/*
 * Home-screen fragment that builds its own title bar, icon grid, banner and a scrolling article
 * ticker. initViews sizes the title area, loads eight round icons and wires the tiles: some open
 * QureListActivity with a title and numeric type, others open ZXSCWebViewActivity with a URL and
 * page title. loadData asks Bmob for the three newest type "1" articles, and dealData caches them
 * and feeds title and source pairs to msgScroll for the marquee. A second path fetches a category
 * list over HTTP, and handleResponse keeps only names listed in needNames, giving each kept entry
 * an icon from needImageIds. initNeedNameAndIds must run before handleResponse or initData, since
 * both index into needImageIds.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style15;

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
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle15Binding;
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

public class FragmentOneStyle15 extends BaseFragment {

    private static final String TAG = "FindFragment";
    FragmentOneStyle15Binding binding;
    /**
     * Flat list in which each article adds two strings in a row, its title and then its formatted
     * source line, so even indexes are titles and odd indexes are sources.
     */
    private List<String> dataScroll = new ArrayList<>();
    /**
     * One inflated two-line item per title/source pair, rebuilt by msgScroll and handed to the
     * marquee view.
     */
    List<View> views = new ArrayList<>();
    private View mView;

    private List<HomeBanner> banners = new ArrayList<>();

    //-------下面是获取彩种
    List<ClassBean> datas = new ArrayList<>();
    /**
     * Read only in handleResponse, which calls notifyDataSetChanged after the filtered categories
     * are stored.
     */
    HomeRecyclerViewAdapterStyle20 adapter;
    /**
     * Created with the fragment, so posted work runs on the Looper of the thread that constructed
     * it.
     */
    private Handler handler = new Handler();

    /**
     * Category names to keep from a server response, filled from a string array resource;
     * contains() is the only lookup, so duplicate entries change nothing.
     */
    List<String> needNames = new ArrayList<>();
    /**
     * Icon ids handed out by position: initData uses indexes 0 to 6 directly, and handleResponse
     * hands them out in the order entries match.
     */
    List<Integer> needImageIds = new ArrayList<>();
    private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";


    public static FragmentOneStyle15 getInstance() {
        return new FragmentOneStyle15();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes get no parent
        // to apply to; the binding is then attached to that same view.
        mView = inflater.inflate(R.layout.fragment_one_style15, null);
        binding = FragmentOneStyle15Binding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initAttrs() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        int height = StatusBarUtil.getStatusBarHeight(getActivity()) + ScreenUtil.dip2px(getActivity(), 56.0F);
        // full width, status bar height plus a 56dp title bar
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        // The top padding equals the status bar height, so the title text sits inside the 56dp
        // part below the status bar and not under it.
        binding.tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.tvTitle.setLayoutParams(params);

        // The first four icons are drawn at 60dp and the last four at 40dp, converted to pixels
        // for the current screen density.
        int width = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int width2 = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int width3 = DisplayUtil.getInstance(getActivity()).dip2px(40);
        binding.asv1.loadUrlHeadRound("drawable://" + R.drawable.hot_1, width);
        binding.asv2.loadUrlHeadRound("drawable://" + R.drawable.hot_2, width);
        binding.asv3.loadUrlHeadRound("drawable://" + R.drawable.hot_3, width);
        binding.asv4.loadUrlHeadRound("drawable://" + R.drawable.hot_4, width);
        binding.asv5.loadUrlHeadRound("drawable://" + R.drawable.hot_5, width3);
        binding.asv6.loadUrlHeadRound("drawable://" + R.drawable.hot_6, width3);
        binding.asv7.loadUrlHeadRound("drawable://" + R.drawable.hot_7, width3);
        binding.asv8.loadUrlHeadRound("drawable://" + R.drawable.hot_8, width3);
        // Tiles 2, 6, 7 and 8 open the list screen with a title string and types 1, 2, 3 and 5.
        // Tiles 3, 4 and 5 and the image button open the web view, and tile 1 opens the grid
        // screen.
        binding.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGoToZSTActivity("http://data.zhcw.com/h5/app/sucha.php?action=kssc", "走势图");
            }
        });
        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGoToActivity(URL_ZJCX, "中奖结果查询");
            }
        });
        binding.llItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGoToActivity("http://8.78500.cn/3d/hz.html", "号码预测");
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
        // Banner item clicks are handled by an empty delegate, so tapping a banner page does
        // nothing.
        binding.homeBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
            }
        });
        binding.ivSg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity("http://m.zhcw.com/tiyan/ggl/xsjx/", "喜上加喜试刮奖游戏");
            }
        });
    }

    /**
     * The web page reads its address from the "webUrl" extra and its heading from "article_title";
     * both must be set under these exact keys.
     */
    final void startGoToActivity(String webUrl, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }

    /**
     * Same extras and the same ZXSCWebViewActivity as startGoToActivity.
     */
    final void startGoToZSTActivity(String webUrl, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }

    /**
     * Only starts the article query; the marquee fills later, when the asynchronous Bmob callback
     * reaches dealData.
     */
    @Override
    public void loadData() {
        queryData();
    }

    /**
     * Returns the cached category list, or null when nothing has been cached yet.
     */
    private List<ClassBean> getClassBean() {
        if (CacheManager.ClassBean.get() != null) {
            return CacheManager.ClassBean.get();
        } else return null;
    }


    /**
     * Builds seven fixed categories, each with a code, display name and draw-schedule text. It
     * reads needImageIds indexes 0 to 6, so initNeedNameAndIds must have filled that list first or
     * get() throws IndexOutOfBoundsException.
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
    public void onResume() {
        super.onResume();
        // The banner is rebuilt on every resume, not once at creation, so it reflects the current
        // contents of banners each time the page comes back.
        loadBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A null list is ignored and the previous ticker stays. Otherwise the articles are cached
     * first, then each one adds two strings: three articles give six strings, which msgScroll
     * turns into three marquee items.
     */
    final void dealData(List<_Article> list) {
        if (list != null) {
            CacheManager.HomeArticle.set(list);
            dataScroll.clear();
            for (int i = 0; i < list.size(); i++) {
                dataScroll.add(list.get(i).getTitle());
                dataScroll.add(getString(R.string.hsl_article_from, list.get(i).getArticleForm()));
            }
            msgScroll();
        }
    }

    /**
     * Multiplies by the display density; for example, 56 dp at density 2.0 gives 112.0 pixels.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }


    public void queryData() {
        // Asks for the first three rows (skip 0, limit 3) whose type equals "1", sorted by
        // createdAt descending because of the "-" prefix, so the newest articles come first.
        BmobQuery<_Article> query = new BmobQuery<>();
        query.setSkip(0);
        query.setLimit(3);
        query.addWhereEqualTo("type", "1");
        query.order("-createdAt");
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> list) {
                // The callback can arrive after the fragment has left its activity; dealData then
                // calls getString, which needs an attached fragment, so the result is dropped
                // instead.
                if (!isAdded()) {
                    return;
                }
                dealData(list);
            }

            @Override
            public void onError(int i, String s) {
                // A failed query only logs, leaving the marquee as it was.
                LogUtil.d("test", "查询失败");
            }

        });
    }

    /**
     * Returns the cached home articles, or null when none have been stored.
     */
    private List<_Article> getArticle() {
        if (CacheManager.HomeArticle.get() != null) {
            return CacheManager.HomeArticle.get();
        } else return null;
    }

    /**
     * 这里是图片特殊处理方法
     *
     */
    BGABanner.Adapter<ImageView, String> adapterBanner = new BGABanner.Adapter<ImageView, String>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

            // Loads the image URL into the page view without a fade-in, scaled to fit inside it.
            // The thumbnail(0.1f) call shows a preview at a tenth of the size first, and
            // DiskCacheStrategy.ALL keeps both the source and the resized images on disk.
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
     * Collects one URL per HomeBanner; auto-play is turned on only when there are at least two, so
     * zero or one URL leaves the banner still. The displayed data is a single local image
     * resource.
     */
    private void loadBanner() {
        BannerModel model = new BannerModel();
        model.imgs = new ArrayList<>();
        for (HomeBanner homeBanner : banners) {
            model.imgs.add(homeBanner.getUrl());
        }
        binding.homeBanner.setAutoPlayAble(model.imgs.size() > 1);
        binding.homeBanner.setData(new int[]{R.mipmap.bg_index_banner});
    }

    private void msgScroll() {
        views.clear();
        // Steps through the list in pairs and stops while a full pair remains. With six strings, i
        // takes 0, 2 and 4; with an odd count such as five, the last unpaired string is skipped.
        for (int i = 0; i < dataScroll.size() - 1; i += 2) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_text_view, null);
            TextView textView1 = view.findViewById(R.id.tv_1);
            TextView textView2 = view.findViewById(R.id.tv_2);
            textView1.setText(dataScroll.get(i).toString());
            textView2.setText(dataScroll.get(i + 1).toString());
            views.add(view);
        }

        // Every marquee item, whatever its position, opens the same news page in the web view
        // activity.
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


    private void getAllTypeData() {
        // The request is tagged with this fragment, so it can later be cancelled by that tag
        // through OkGo.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        // The category list is read from the response's showapi_res_body and
                        // passed on, so filtering and UI updates happen in handleResponse.
                        List<ClassBean> displayList = response.body().showapi_res_body.getResult();
                        handleResponse(displayList);
                    }

                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                    }
                });
    }

    //服务处理数据
    final void handleResponse(final List<ClassBean> list) {
        // Work is posted to the handler, so datas and the adapter change on the handler's thread,
        // not on the one that delivered the response.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (list != null) {
                    datas.clear();
                    // Here i counts matches, not positions in the response. If the third entry to
                    // match sits at position 10 in the list, it still gets needImageIds.get(2).
                    // needImageIds holds thirteen ids.
                    int i = 0;
                    for (int j = 0; j < list.size(); j++) {
                        if (needNames.contains(list.get(j).getDescr())) {
                            list.get(j).setImageId(needImageIds.get(i));
                            datas.add(list.get(j));
                            i++;
                        }
                    }
                    // The filtered list is cached, then the adapter is told to redraw.
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initNeedNameAndIds() {
        //这里是需要获取的彩种名称
        String[] need = getResources().getStringArray(R.array.mydictionary);
        List<String> list = Arrays.asList(need);
        // Names are appended without clearing, so repeated calls add duplicates; that is harmless
        // because the list is only searched with contains().
        needNames.addAll(list);
        // Clearing first keeps the icon list at exactly thirteen ids, even if this method runs
        // more than once.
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

}
