/*
 * Shows a paged news list with pull-to-refresh and load-more for one fixed list id written into
 * queryData. loadData, a pull refresh and load-more each call queryData, which fetches a page as a
 * map and passes the items under that id to handleResponse, which appends them to datas on the
 * handler's thread. requestPager and loadItemVisibled are shared by these paths: the flag goes up
 * before each request and comes down only after a full page or a failure, and load-more sends a
 * request only while it is down. binding comes from onCreateView and adapter from initAttrs, so
 * both must run before loadData.
 */
package com.pelnelio.conet.euboxm.ui.fragment.saiche;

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
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.WanYiNewsListAdapter;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentThreeStyle3Binding;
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

/*****
 * 新闻的Fragment
 */
public class FragmentSaiCheNews extends BaseFragment {
    private static final String TAG = "FindFragment";

    private View mView;
    private View headView;
    FragmentThreeStyle3Binding binding;
    List<NewsListWanYi> datas = new ArrayList<>();
    View footView;
    WanYiNewsListAdapter adapter;

    PtrFrameLayout ptrFrame;
    private Handler handler = new Handler();
    /**
     * Threshold for the last page: a response of, say, 4 items is under 10, so the footer shows
     * the already-loaded text and load-more stops.
     */
    int requestPagerNumber = 10;
    /**
     * Zero-based page number, turned into an item offset of pager * 20 by queryData.
     */
    int requestPager = 0;
    TextView tvFooterMsg;
    /**
     * True means load-more makes no request. A response of requestPagerNumber or more items, or an
     * error, resets it to false.
     */
    boolean loadItemVisibled = false;
    private List<HomeBanner> banners = new ArrayList<>();
    private _Article newsInfo;

    /**
     * Gives the cached class list, or a new empty list if the cache returns null, so callers never
     * get null.
     */
    private List<ClassBean> getClassBean() {
        List<ClassBean> klassData = new ArrayList<>();
        if (CacheManager.ClassBean.get() != null) {
            klassData = CacheManager.ClassBean.get();
        }
        return klassData;
    }

    public static FragmentSaiCheNews getInstance() {
        return new FragmentSaiCheNews();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadBanner();
    }

    @Override
    public void initAttrs() {
        // datas is shared with the adapter, so changes are made to datas and followed by
        // notifyDataSetChanged.
        adapter = new WanYiNewsListAdapter(getActivity(), datas);
        binding.rvNews.setAdapter(adapter);
        initPullRefresh();
        loadMoreData();
    }

    @Override
    public void loadData() {
        // Starts over at page 0 with an empty list, and raises the flag before requesting so
        // load-more sends nothing until the page is handled.
        datas.clear();
        adapter.notifyDataSetChanged();
        requestPager = 0;
        loadItemVisibled = true;
        queryData(requestPager);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_three_style3, null);
        binding = FragmentThreeStyle3Binding.bind(mView);
        // Inflated against rvNews only for layout params and kept detached; hidden until load-more
        // starts or a page arrives, with its message view kept for handleResponse.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more_footer, binding.rvNews, false);
        footView.setVisibility(View.GONE);
        tvFooterMsg = footView.findViewById(R.id.load_more_loading_msg);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    BGABanner.Adapter<ImageView, String> adapterBanner = new BGABanner.Adapter<ImageView, String> () {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            // Fills each banner item from its URL through Glide, fit-centred, with disk caching
            // and a 10% size thumbnail first.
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
     * 网络请求
     *
     * @param pager 请求的页码
     */
    public void queryData(int pager) {
        // {0} takes the item offset and {1} the list id; page 3, for instance, gives offset 60 and
        // a path ending in 60-20.html.
        String url = "http://c.m.163.com/nc/article/list/{1}/{0}-20.html";
        url = url.replace("{0}", pager * 20 + "");
        url = url.replace("{1}", "T1348654060988");

        // The body is typed as a map from list id to items, and only the entry under the fixed id
        // is read.
        OkGo.<Map<String, List<NewsListWanYi>>>get(url)
                .tag(this)
                .execute(new DialogCallback<Map<String, List<NewsListWanYi>>>(this.getActivity(), false) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<Map<String, List<NewsListWanYi>>> response) {
                        // The same fixed id used in the URL selects the items; a missing entry
                        // gives null, which handleResponse treats as the end of the list.
                        List<NewsListWanYi> result=response.body().get("T1348654060988");
                        handleResponse(result); //处理网络请求的回调，下拉刷新还是上拉加载
                        Log.d("test", "成功");
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<Map<String, List<NewsListWanYi>>> response) {
                        Log.d("test", "失败");
                        // The failed page is asked for again by the next load-more, and a pull
                        // refresh ends.
                        requestPager = pager - 1;
                        // Example: if page 2 fails, requestPager drops to 1 and the next load-more
                        // asks for page 2 again; a failed page 0 leaves -1, which load-more raises
                        // back to 0.
                        loadItemVisibled = false;
                        footView.setVisibility(View.GONE);
                        if (ptrFrame != null) {
                            ptrFrame.refreshComplete();
                        }
                    }
                });
    }

    final void handleResponse(List<NewsListWanYi> result) {
        // Runs on the looper thread the fragment was created on, so the list, footer and refresh
        // header change there, one response at a time.
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (result != null && result.size() > 0) {
                    footView.setVisibility(View.VISIBLE);
                    // A page of 10 or more items lowers the flag and shows the loading text,
                    // letting load-more ask for the next page.
                    if (result.size() < requestPagerNumber) {
                        loadItemVisibled = true;
                        tvFooterMsg.setText(getResources().getString(R.string.note_loading_already));
                    } else {
                        tvFooterMsg.setText(getResources().getString(R.string.note_loading));
                        loadItemVisibled = false;
                    }
                    // Added to the end; a refresh or loadData has already emptied datas before
                    // page 0 is asked for.
                    datas.addAll(result);
                    adapter.notifyDataSetChanged();
                    // ptrFrame is still null until the first pull refresh, so earlier loads skip
                    // this.
                    if (ptrFrame != null) {
                        ptrFrame.refreshComplete();
                    }
                } else {
                    // A null or empty result ends paging, hides the footer and ends a refresh.
                    loadItemVisibled = true;
                    footView.setVisibility(View.GONE);
                    if (ptrFrame != null) {
                        ptrFrame.refreshComplete();
                    }
                }
            }
        });

    }

    //banner的数据
    private void initBannerData() {
        // Emptied first so a repeated loadBanner does not duplicate the entry.
        banners.clear();
        HomeBanner e = new HomeBanner("http://cdn.example/banner.jpg");
        banners.add(e);
    }

    /*
    下拉刷新页面
     */
    private void initPullRefresh() {
        final MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(getResources().getIntArray(R.array.progress_colors));
        PtrFrameLayout.LayoutParams layoutParams = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(layoutParams);
        // 20 dp is turned into pixels and used as the header's top and bottom padding.
        int padding = ScreenUtil.dip2px(getActivity(), 20);
        header.setPadding(0, padding, 0, padding);
        // Registered as the frame's header view and UI handler so it is drawn and animated while
        // the user pulls.
        header.setPtrFrameLayout(binding.materialStylePtrFrame);
        binding.materialStylePtrFrame.setHeaderView(header);
        binding.materialStylePtrFrame.addPtrUIHandler(header);
        binding.materialStylePtrFrame.setPinContent(true);
        binding.materialStylePtrFrame.setLastUpdateTimeRelateObject(this);
        binding.materialStylePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when rvNews is scrolled to its top and cannot move
                // further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.rvNews, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Puts the load-more container back into the has-more state before the list is
                // emptied for page 0.
                binding.loadMore.loadMoreFinish(false, true);
                datas.clear();
                adapter.notifyDataSetChanged();
                // Saved so the response and error handlers can close this refresh.
                ptrFrame = frame;
                requestPager = 0;
                loadItemVisibled = true;
                queryData(requestPager);
            }
        });
    }


    private void loadBanner() {
        initBannerData();

        BannerModel bannerModel = new BannerModel();
        bannerModel.imgs = new ArrayList<>();
        for (HomeBanner shopBanner :
                banners) {
            bannerModel.imgs.add(shopBanner.getUrl());
        }
        // Only the count matters here; with the single entry from initBannerData the size is 1 and
        // auto-play stays off.
        if (bannerModel.imgs.size() > 1) {
            binding.homeBanner.setAutoPlayAble(true);
        } else {
            binding.homeBanner.setAutoPlayAble(false);
        }
        // One local drawable is what the banner displays; the collected URLs are not given to it.
        binding.homeBanner.setData(new int[]{R.drawable.fuji_bmw});

    }

    private void loadMoreData() {
        binding.loadMore.setLoadMoreView(footView);
        binding.loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The footer appears immediately, while the check and request are posted to run
                // 100 ms later.
                footView.setVisibility(View.VISIBLE);
                binding.loadMore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Finishes this load-more with more still to load so the container can
                        // trigger again; whether a request goes out depends on the flag.
                        binding.loadMore.loadMoreFinish(false, true);
                        // Prevents overlapping requests and paging past the last page.
                        if (!loadItemVisibled) {
                            loadItemVisibled = true;
                            // Example: after a full page 0, requestPager becomes 1 and the request
                            // starts at offset 20.
                            requestPager += 1;
                            queryData(requestPager);
                        }
                    }
                }, 100);
            }
        });

    }
}
