/*
 * Shows a news list with pull-to-refresh and scroll-to-load-more under a one-image banner, and
 * fetches its pages of NewsListWanYi items over HTTP. onCreateView inflates the layout and a
 * detached footer, and initAttrs then wires the adapter, the pull refresh and the load-more
 * handler, so it needs that binding first. loadData, a pull and a load-more all call queryData,
 * whose callback passes the list to handleResponse or resets state on error. datas, requestPager
 * and loadItemVisibled are shared by all these paths and decide which page is asked for next and
 * whether load-more may send one.
 */
package com.pelnelio.conet.euboxm.ui.fragment.news;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.WanYiNewsListAdapter;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentGaoXiaoBinding;
import com.pelnelio.conet.euboxm.net.bean.BannerModel;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.HomeBanner;
import com.pelnelio.conet.euboxm.net.bean.NewsListWanYi;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.velvalix.ticketsystem.utils.ScreenUtil;

public class FragmentGaoXiao extends BaseFragment {
    private static final String TAG = "FindFragment";
    FragmentGaoXiaoBinding binding;
    private View mView;


    private View headView;


    private _Article newsInfo;

    /**
     * Backing list shared with the adapter; reloads empty it and handleResponse appends each page
     * to it.
     */
    List<NewsListWanYi> datas = new ArrayList<>();

    WanYiNewsListAdapter adapter;

    /**
     * Null until the first pull refresh stores its frame; it is then kept, so every later response
     * or failure also calls refreshComplete on it.
     */
    PtrFrameLayout ptrFrame;    //刷新控件

    /**
     * Created with the fragment, so handleResponse posts its work to the looper of the thread that
     * constructed the fragment.
     */
    private Handler handler = new Handler();

    View footView;
    TextView tvFooterMsg;

    /**
     * Threshold for a full page: a response with fewer than 10 items ends paging.
     */
    int requestPagerNumber = 10;

    /**
     * Zero-based page index; queryData turns it into an item offset of page times 20.
     */
    int requestPager = 0;

    /**
     * When true, load-more sends no request. It is set before each page request and cleared when
     * a full page arrives or a request fails, so it also blocks a second request while one is
     * pending.
     */
    boolean loadItemVisibled = false;  //是否显示加载完成

    private List<ClassBean> getClassBean() {
        return CacheManager.ClassBean.get() != null ? CacheManager.ClassBean.get() : new ArrayList<ClassBean>();
    }

    public static FragmentGaoXiao getInstance() {
        return new FragmentGaoXiao();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_gao_xiao, null);
        binding = FragmentGaoXiaoBinding.bind(mView);
        // Inflated against rvNews only for its layout params, not attached; loadMoreData hands it
        // to the load-more container, and it stays hidden until a page arrives or load-more fires.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_footer, binding.rvNews, false);
        footView.setVisibility(View.GONE);
        tvFooterMsg = footView.findViewById(R.id.tv_footer_msg);
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initAttrs() {
        // The adapter must exist before loadData or a pull refresh runs, since both call
        // notifyDataSetChanged on it.
        adapter = new WanYiNewsListAdapter(getActivity(), datas);
        binding.rvNews.setAdapter(adapter);
        initPullRefresh();
        loadMoreData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadBanner();
    }

    @Override
    public void loadData() {
        // Restarts at page 0 with an empty list; the flag is set before the request so load-more
        // cannot ask for page 1 while page 0 is pending.
        datas.clear();
        adapter.notifyDataSetChanged();
        requestPager = 0;
        loadItemVisibled = true;
        queryData(requestPager);
    }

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
     * 轮播数据
     */
    private List<HomeBanner> banners = new ArrayList<>();

    /**
     * 加载轮播数据
     */
    private void initBannerData() {
        banners.clear();
        banners.add(new HomeBanner("http://images.example/2018/06/14/banner.jpg"));
    }

    /*
     * 下拉刷新
     */
    private void initPullRefresh() {
        final MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Adds 20 dp above and below the spinner, converted to pixels for this screen.
        header.setPadding(0, ScreenUtil.dip2px(getActivity(), 20), 0, ScreenUtil.dip2px(getActivity(), 20));
        header.setPtrFrameLayout(binding.materialStylePtrFrame);
        binding.materialStylePtrFrame.setHeaderView(header);
        binding.materialStylePtrFrame.addPtrUIHandler(header);
        binding.materialStylePtrFrame.setPinContent(true);
        binding.materialStylePtrFrame.setLastUpdateTimeRelateObject(this);
        binding.materialStylePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests rvNews rather than the content view passed in, so a pull only starts when
                // the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.rvNews, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Ends any pending load-more round before the list is emptied and paging restarts
                // at 0.
                binding.loadMore.loadMoreFinish(false, true);
                datas.clear();
                adapter.notifyDataSetChanged();
                // Kept so that this request's response, or any later one, can end the refresh
                // animation.
                ptrFrame = frame;
                requestPager = 0;
                loadItemVisibled = true;
                queryData(requestPager);
            }
        });
    }

    final void handleResponse(final List<NewsListWanYi> newsLists) {

        // The list, adapter and footer are changed inside a posted task on the handler's thread,
        // after the network callback has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (newsLists != null && newsLists.size() > 0) {
                    footView.setVisibility(View.VISIBLE);
                    // Example: 20 items is not below 10, so paging stays open and the footer reads
                    // loading; 5 items end paging and show load_over.
                    if (newsLists.size() < requestPagerNumber) {
                        loadItemVisibled = true;
                        tvFooterMsg.setText(getResources().getString(R.string.load_over));
                    } else {
                        tvFooterMsg.setText(getResources().getString(R.string.loading));
                        loadItemVisibled = false;
                    }
                    // Appends rather than replaces, because a reload has already emptied datas.
                    datas.addAll(newsLists);
                    adapter.notifyDataSetChanged();
                    if (ptrFrame != null) {
                        ptrFrame.refreshComplete();
                    }
                } else {
                    // A null or empty page also ends paging, hides the footer and ends a refresh.
                    loadItemVisibled = true;
                    footView.setVisibility(View.GONE);
                    if (ptrFrame != null) {
                        ptrFrame.refreshComplete();
                    }
                }
            }
        });
    }

    private void loadBanner() {
        initBannerData();
        BannerModel model = new BannerModel();
        model.imgs = new ArrayList<>();
        for (HomeBanner b : banners) {
            model.imgs.add(b.getUrl());
        }
        // initBannerData always leaves one URL, so size 1 turns auto-play off; the banner is then
        // filled with the default_banner drawable rather than the URLs.
        binding.homeBanner.setAutoPlayAble(model.imgs.size() > 1);
        binding.homeBanner.setData(new int[]{R.drawable.default_banner});

    }

    /**
     * 滚动显示与加载更多
     */
    private void loadMoreData() {

        binding.loadMore.setLoadMoreView(footView);
        binding.loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Shows the footer at once, then waits 100 ms on the container before deciding
                // whether to request.
                footView.setVisibility(View.VISIBLE);
                binding.loadMore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Called whether or not a request follows.
                        binding.loadMore.loadMoreFinish(false, true);
                        // Skipped while a request is pending or after a short or empty page;
                        // raising the flag before queryData stops a second scroll from asking for
                        // the same page.
                        if (!loadItemVisibled) {
                            loadItemVisibled = true;
                            requestPager = requestPager + 1;
                            queryData(requestPager);
                        }
                    }
                }, 100);

            }
        });


    }

    public void queryData(int page) {
        String url = "http://c.m.163.com/nc/article/list/{1}/{0}-20.html";
        // {0} becomes the item offset and {1} the channel key; for example page 2 gives offset 40,
        // with 20 items asked for.
        String url2 = url.replace("{0}", (page * 20) + "").replace("{1}", "T1350383429665");
        OkGo.<Map<String, List<NewsListWanYi>>>get(url2)
                .tag(this)
                .execute(new DialogCallback<Map<String, List<NewsListWanYi>>>(getActivity(), false) {
                    @Override
                    public void onSuccess(Response<Map<String, List<NewsListWanYi>>> response) {

                        // The body maps the channel key to its list; a missing key gives null,
                        // which handleResponse treats as an empty page.
                        handleResponse(response.body().get("T1350383429665"));
                        Log.d("test", "成功");
                    }

                    @Override
                    public void onError(Response<Map<String, List<NewsListWanYi>>> response) {
                        Log.d("test", "失败");
                        // The failed page is asked for again by the next load-more, and a pull
                        // refresh ends.
                        requestPager = page - 1;
                        // Together with requestPager set to page - 1, clearing the flag lets
                        // load-more retry: a failing page 0 leaves requestPager at -1, which the
                        // next load-more raises back to 0.
                        loadItemVisibled = false;
                        footView.setVisibility(View.GONE);
                        if (ptrFrame != null) {
                            ptrFrame.refreshComplete();
                        }
                    }
                });
    }

}
