/*
 * Shows a paged news list with pull-to-refresh and load-more for the list id passed in the
 * fragment arguments. loadData, a pull refresh and load-more all call queryData, which fetches one
 * page as a map keyed by list id and passes the items under mNewsId to handleResponse, which
 * appends them to datas on the handler's thread. All three paths share requestPager and
 * loadItemVisibled: the flag is raised before each request and lowered only by a full page or a
 * failure, and load-more sends a request only while the flag is down. onCreateView must run before
 * initAttrs, and initAttrs before loadData, since those create binding and adapter.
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
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.WanYiNewsListAdapter;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.NewsFragmentBinding;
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

public class NewsFragment extends BaseFragment {
    private static final String TAG = "FindFragment";

    private View mView;
    private View headView;
    NewsFragmentBinding binding;
    List<NewsListWanYi> datas = new ArrayList<>();
    View footView;
    WanYiNewsListAdapter adapter;

    PtrFrameLayout ptrFrame;
    private Handler handler = new Handler();
    /**
     * A page with fewer items than this counts as the last page; for example, 7 items is below 10,
     * so the footer shows the already-loaded text and paging stops.
     */
    int requestPagerNumber = 10;
    /**
     * Zero-based page index; queryData turns it into an item offset of pager * 20.
     */
    int requestPager = 0;
    TextView tvFooterMsg;
    /**
     * While true, load-more sends no request. It is set before each page request, and cleared by
     * a response of at least requestPagerNumber items or by an error.
     */
    boolean loadItemVisibled = false;
    private List<HomeBanner> banners = new ArrayList<>();
    private _Article newsInfo;

    /**
     * Returns the cached class list, or a new empty list when the cache holds null, so the result
     * is never null.
     */
    private List<ClassBean> getClassBean() {
        List<ClassBean> klassData = new ArrayList<>();
        if (CacheManager.ClassBean.get() != null) {
            klassData = CacheManager.ClassBean.get();
        }
        return klassData;
    }

    public static NewsFragment getInstance() {
        return new NewsFragment();
    }

    private String mNewsId;
    private String mNewsType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.news_fragment, null);
        binding = NewsFragmentBinding.bind(mView);
        // The footer takes its layout params from rvNews but is not attached here; it stays hidden
        // until load-more starts or a page arrives, and its message view is kept for
        // handleResponse.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more_footer, binding.rvNews, false);
        footView.setVisibility(View.GONE);
        tvFooterMsg = footView.findViewById(R.id.load_more_loading_msg);
        // Arguments are optional; without them mNewsId stays null, and queryData needs it both in
        // the URL and as the key into the response map.
        if (getArguments() != null) {
            mNewsId = getArguments().getString("news_id");
            mNewsType = getArguments().getString("news_type");
        }
        return mView;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadBanner();
    }

    @Override
    public void initAttrs() {
        // The adapter wraps datas itself, so every list change is made on datas and then announced
        // with notifyDataSetChanged.
        adapter = new WanYiNewsListAdapter(getActivity(), datas);
        binding.rvNews.setAdapter(adapter);
        initPullRefresh();
        loadMoreData();
    }

    @Override
    public void loadData() {
        // Clears the list, goes back to page 0 and raises the flag before the request, so a
        // load-more fired meanwhile sends nothing.
        datas.clear();
        adapter.notifyDataSetChanged();
        requestPager = 0;
        loadItemVisibled = true;
        queryData(requestPager);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    BGABanner.Adapter<ImageView, String> adapterBanner = new BGABanner.Adapter<ImageView, String> () {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            // Loads each banner URL with Glide, fit-centred, cached on disk, with a 10% size
            // thumbnail shown first.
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
        // Copied to a local so the callback looks up the response under the same id the request
        // was built with.
        String newsId=mNewsId;
        // {0} is the item offset and {1} the list id; for example, pager 2 gives offset 40, so the
        // path ends in 40-20.html.
        String url = "http://c.m.163.com/nc/article/list/{1}/{0}-20.html";
        url = url.replace("{0}", pager * 20 + "");
        url = url.replace("{1}", mNewsId);

        // The response body is typed as a map from list id to items; only the entry under this
        // request's id is used.
        OkGo.<Map<String, List<NewsListWanYi>>>get(url)
                .tag(this)
                .execute(new DialogCallback<Map<String, List<NewsListWanYi>>>(this.getActivity(), false) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<Map<String, List<NewsListWanYi>>> response) {
                        // With a null body handleResponse never runs, so the flag stays raised and
                        // load-more stays off until loadData or a pull refresh.
                        if (response.body() != null) {
                            List<NewsListWanYi> result = response.body().get(newsId);
                            handleResponse(result); //处理网络请求的回调，下拉刷新还是上拉加载
                        }
                        Log.d("test", "成功");
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<Map<String, List<NewsListWanYi>>> response) {
                        Log.d("test", "失败");
                        // The failed page is asked for again by the next load-more, and a pull
                        // refresh ends.
                        requestPager = pager - 1;
                        // Example: a failed page 3 leaves requestPager at 2, so the next load-more
                        // adds one and asks for page 3 again; a failed page 0 leaves -1, which the
                        // next load-more turns back into 0.
                        loadItemVisibled = false;
                        footView.setVisibility(View.GONE);
                        if (ptrFrame != null) {
                            ptrFrame.refreshComplete();
                        }
                    }
                });
    }

    final void handleResponse(List<NewsListWanYi> result) {
        // Posted to handler, so the list and footer updates run on the looper thread the fragment
        // was created on, in the order the responses arrive.
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (result != null && result.size() > 0) {
                    footView.setVisibility(View.VISIBLE);
                    // A full page (10 or more items) lowers the flag and shows the loading text so
                    // load-more may fetch the next page.
                    if (result.size() < requestPagerNumber) {
                        loadItemVisibled = true;
                        tvFooterMsg.setText(getResources().getString(R.string.note_loading_already));
                    } else {
                        tvFooterMsg.setText(getResources().getString(R.string.note_loading));
                        loadItemVisibled = false;
                    }
                    // Appends rather than replaces, since loadData and a pull refresh clear datas
                    // before asking for page 0.
                    datas.addAll(result);
                    adapter.notifyDataSetChanged();
                    // ptrFrame is set only once a pull refresh has begun, so loads started before
                    // that skip this call.
                    if (ptrFrame != null) {
                        ptrFrame.refreshComplete();
                    }
                } else {
                    // A null or empty page stops paging, hides the footer and ends a refresh.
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
        // Cleared first so calling loadBanner again does not add the same entry twice.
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
        // Converts 20 dp to pixels for the header's top and bottom padding.
        int padding = ScreenUtil.dip2px(getActivity(), 20);
        header.setPadding(0, padding, 0, padding);
        // The header is linked to the frame and registered both as its header view and as a UI
        // handler, so it is drawn and animated as the pull moves.
        header.setPtrFrameLayout(binding.materialStylePtrFrame);
        binding.materialStylePtrFrame.setHeaderView(header);
        binding.materialStylePtrFrame.addPtrUIHandler(header);
        binding.materialStylePtrFrame.setPinContent(true);
        binding.materialStylePtrFrame.setLastUpdateTimeRelateObject(this);
        binding.materialStylePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when rvNews cannot scroll further up, that is, when it is at
                // its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.rvNews, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets the load-more container to a state with more items to load before the
                // list is emptied.
                binding.loadMore.loadMoreFinish(false, true);
                datas.clear();
                adapter.notifyDataSetChanged();
                // Kept so handleResponse and onError can end this refresh.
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
        // Only the URL count is used here: initBannerData adds one entry, so size 1 turns
        // auto-play off.
        if (bannerModel.imgs.size() > 1) {
            binding.homeBanner.setAutoPlayAble(true);
        } else {
            binding.homeBanner.setAutoPlayAble(false);
        }
        // The banner shows a single local drawable; the URLs gathered above are not passed to it.
        binding.homeBanner.setData(new int[]{R.drawable.fuji_bmw});

    }

    private void loadMoreData() {
        binding.loadMore.setLoadMoreView(footView);
        binding.loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The footer shows at once, and the check and request run 100 ms later on the
                // container's message queue.
                footView.setVisibility(View.VISIBLE);
                binding.loadMore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Marks this load-more as finished with more to come, so the container can
                        // fire again; the flag decides whether a request is sent.
                        binding.loadMore.loadMoreFinish(false, true);
                        // Blocks a second request while one is pending or after the last page.
                        if (!loadItemVisibled) {
                            loadItemVisibled = true;
                            // Example: after a full page 0, requestPager becomes 1 and queryData
                            // asks for items from offset 20.
                            requestPager += 1;
                            queryData(requestPager);
                        }
                    }
                }, 100);
            }
        });

    }
}
