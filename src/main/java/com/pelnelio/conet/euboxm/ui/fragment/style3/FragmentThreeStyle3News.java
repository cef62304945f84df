/*
 * Shows a news list that loads page by page over HTTP, with pull-to-refresh, load-more and a
 * banner above it. initAttrs wires the list adapter, the refresh header (NewsRefreshHandler) and
 * the load-more footer (NewsLoadMoreHandler). loadData and a pull both reset to page 0 and call
 * queryData, and load-more calls it with the next page. NewsQueryCallback passes each reply to
 * handleResponse, which posts NewsHandleRunnable to append items and set the footer. requestPager,
 * loadItemVisibled, datas, footView and ptrFrame are package fields that these helper classes read
 * and write directly.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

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
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.velvalix.ticketsystem.utils.ScreenUtil;

public class FragmentThreeStyle3News extends BaseFragment {
    private static final String TAG = "FindFragment";
    private View mView;
    FragmentThreeStyle3Binding binding;
    PtrFrameLayout ptrFrame;
    View footView ;
    TextView tvFooterMsg;

    private _Article newsInfo;
    WanYiNewsListAdapter adapter;
    /**
     * Backing list shared with WanYiNewsListAdapter. It is cleared on reload or refresh and
     * appended to by NewsHandleRunnable, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    List<NewsListWanYi> datas = new ArrayList<>();

    private Handler handler = new Handler();
    /**
     * A page with fewer items than this is treated as the last page.
     */
    int requestPagerNumber = 10;
    /**
     * Zero-based index of the page most recently requested; queryData turns it into an item
     * offset.
     */
    int requestPager = 0;
    /**
     * While true, NewsLoadMoreRunnable starts no request. It is set before each page request and
     * after a short or empty page, and cleared by a full page or an error.
     */
    boolean loadItemVisibled = false;
    private List<ClassBean> getClassBean(){
        // Returns the cached list, or a new empty list when the cache holds none, so callers never
        // receive null.
        return CacheManager.ClassBean.get() != null ? CacheManager.ClassBean.get() : new ArrayList<>();
    }
    public static FragmentThreeStyle3News getInstance() {
        return new FragmentThreeStyle3News();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding wraps this inflated root. Every binding field used later depends on this
        // step having run first.
        mView = inflater.inflate(R.layout.fragment_three_style3,null);
        binding = FragmentThreeStyle3Binding.bind(mView);
        // Inflated with rvNews as parent only for its layout params and not attached. It stays
        // hidden until a page arrives.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_load_more_view, binding.rvNews, false);
        footView.setVisibility(View.GONE);
        tvFooterMsg = footView.findViewById(R.id.tv_footer_msg);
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


    /**
     * Posting defers the list update to this fragment's Handler. The runnable then checks isAdded
     * before it touches views or resources.
     */
    final void handleResponse( List<NewsListWanYi> newsLists , int requestPager) {

        handler.post(new NewsHandleRunnable(this, newsLists, requestPager));
    }



    private List<HomeBanner> banners = new ArrayList<>();

    private void initBannerData() {
        banners.clear();
    }
    /**
     * Loads each banner URL through Glide.
     */
    BGABanner.Adapter<ImageView, String> adapterBanner = new NewsBannerAdapter(this);
    private void initPullRefresh(){
        final MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, ScreenUtil.dip2px(getActivity(), 20f), 0, ScreenUtil.dip2px(getActivity(),20f));
        // The header must know its frame, and must also be registered as a UI handler, to animate
        // during a pull.
        header.setPtrFrameLayout(binding.materialStylePtrFrame);
        binding.materialStylePtrFrame.setHeaderView(header);
        binding.materialStylePtrFrame.addPtrUIHandler(header);
        binding.materialStylePtrFrame.setPinContent(true);
        binding.materialStylePtrFrame.setLastUpdateTimeRelateObject(this);
        // Refresh requests start in NewsRefreshHandler, which also stores the frame into ptrFrame.
        binding.materialStylePtrFrame.setPtrHandler(new NewsRefreshHandler(this));
    }

    private void loadBanner(){
        // The banner list is emptied first, so the URL list below is built from whatever it holds
        // afterwards.
        initBannerData();
        BannerModel result = new BannerModel();
        result.imgs = new   ArrayList<> ();
        for (HomeBanner item : banners) {
            result.imgs.add(item.getUrl());
        }
        // Autoplay is on only when there are at least two image URLs.
        binding.homeBanner.setAutoPlayAble(result.imgs.size() > 1);
        // 设置数据
        binding.homeBanner.setData(R.drawable.home_banner_1);
    }
    private void loadMoreData() {
        // The footer view passed here is the one that NewsHandleRunnable shows, hides and
        // relabels.
        binding.loadMore.setLoadMoreView(footView);
        binding.loadMore.setLoadMoreHandler(new NewsLoadMoreHandler(this));
    }
    @Override
    public void initAttrs() {
        // adapter is created here, so initAttrs must run before loadData, which calls
        // notifyDataSetChanged on it.
        adapter = new WanYiNewsListAdapter(getActivity(),datas);
        binding.rvNews.setAdapter(adapter);
        initPullRefresh();
        // 上拉加载更多。
        loadMoreData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadBanner();
    }

    @Override
    public void loadData() {

        datas.clear();
        adapter.notifyDataSetChanged();
        requestPager = 0;
        // Blocks load-more until this first page has been handled.
        loadItemVisibled = true;
        queryData(requestPager);
    }

    public void queryData( int requestPager){
        String pid = "T1356600029035";
        // {1} gets the pid and {0} the item offset, which is requestPager times 20; page 3 gives
        // offset 60. tag(this) groups the request under this fragment, and the callback is built
        // with its dialog off.
        OkGo.<Map<String,List<NewsListWanYi>>>get(url.replace("{1}", pid).replace("{0}" , requestPager * 20  + "")).tag(this).execute(new NewsQueryCallback(this ,getActivity() , false , pid, requestPager));
    }
    private String url = "http://c.m.163.com/nc/article/list/{1}/{0}-20.html";


}
