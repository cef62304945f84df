/*
 * Shows a pull-to-refresh, load-more list of type "1" articles from Bmob, fetched ten per page
 * with the newest first. The list sits under a header that holds the two newest type "7" articles
 * and a row that opens FItemFourActivity. onCreateView inflates the views and wires the header
 * clicks. initAttrs then builds the adapter, the refresh header and the load-more handler, so it
 * needs onCreateView to have run first. loadData, a pull refresh or load-more calls queryData,
 * whose results go to dealData. The fields datas, requestPager and loadItemVisibled hold the
 * paging state that all these paths share.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style15;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle13Binding;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFourActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.view.AsyncImageView;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.util.LogUtil;
import cn.velvalix.ticketsystem.utils.ScreenUtil;

public class FragmentTwoStyle15 extends BaseFragment {
    private static final String TAG = "FindFragment";
    private View mView;
    FragmentTwoStyle13Binding binding;
    private Style15ArticleListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged updates the rows; loadData and a pull refresh empty it.
     */
    List<_Article> datas = new ArrayList<>();
    /**
     * Stays null until the first pull refresh begins, so before that dealData and onError skip
     * refreshComplete.
     */
    PtrFrameLayout ptrFrame;
    private Handler handler = new Handler();
    //每页请求条数
    private int requestPagerNumber = 10;
    private TextView tvFooterMsg;
    /**
     * Zero-based page index; page 2 skips 10 * 2 = 20 rows.
     */
    int requestPager = 0;//网络请求页数
    /**
     * When true, load-more requests no further page. It is set before each page request and
     * cleared when dealData receives a full page or the request fails.
     */
    boolean loadItemVisibled = false;
    View  footView;
    private View headView;
    private AsyncImageView asyncImageView1;
    private AsyncImageView asyncImageView2;
    private TextView tvTopicTitle1;
    private TextView tvTopicDes1;
    private TextView tvTopicTitle2;
    private TextView tvTopicDes2;
    private RelativeLayout rlTopic1;
    private RelativeLayout rlTopic2;
    _Article article1;
    _Article article2;
    private RelativeLayout rlNewsTitle;
    private int  height;
    private int  width;
    private _Article newsInfo;

    public static FragmentTwoStyle15 getInstance(){
        return new FragmentTwoStyle15();
    }
    //处理设配器数据
    final void dealData(List<_Article> ls){
        if(ls!=null&&ls.size()>0){

            footView.setVisibility(View.VISIBLE);
            if(ls.size()<requestPagerNumber){
                loadItemVisibled=true;
                tvFooterMsg.setText(getResources().getString(R.string.srl_pullup_more));
            }else {
                tvFooterMsg.setText(getResources().getString(R.string.srl_pulldown_more));
                loadItemVisibled=false;
            }
            datas.addAll(ls);
            adapter.notifyDataSetChanged();
            if(ptrFrame!=null){
                //刷新完成
                ptrFrame.refreshComplete();
            }
        }else {
            loadItemVisibled=true;
            footView.setVisibility(View.GONE);
            if(ptrFrame!=null){
                //刷新完成
                ptrFrame.refreshComplete();
            }
        }
    }

    /**
     * Fills the two header slots from the first two entries and leaves a slot unchanged when the
     * list is shorter. The image loads only when a content figure is present. article1 and
     * article2 are kept for the header click handlers.
     */
    final void dealDataTopic(List<_Article> ls){
        if (ls.size()>0){
            article1 = ls.get(0);
            if (article1.getContentfigureurl()!=null){
                asyncImageView1.loadUrlRectRound(article1.getContentfigureurl().getUrl(), width, height, 15);
            }
            tvTopicTitle1.setText(article1.getTitle());
            tvTopicDes1.setText(article1.getDesc());
        }

        if (ls.size()>1){
            article2 = ls.get(1);
            if (article2.getContentfigureurl()!=null){
                asyncImageView2.loadUrlRectRound(article2.getContentfigureurl().getUrl(), width, height, 15);
            }
            tvTopicTitle2.setText(article2.getTitle());
            tvTopicDes2.setText(article2.getDesc());
        }
    }

    /**
     * Returns the cached class list, or a new empty list when the cache holds null.
     */
    private List<ClassBean> getClassBean(){

        return CacheManager.ClassBean.get() != null ? CacheManager.ClassBean.get() : new ArrayList<>();
    }

    @Override
    public void initAttrs() {
            // Uses binding and headView, both created in onCreateView.
            adapter = new Style15ArticleListAdapter(getActivity(), datas);
            binding.rvNews.setAdapter(adapter);
            // The header takes list position 0, so every article row is shifted down by one.
            binding.rvNews.addHeaderView(headView);
            // 监听ListView的点击事件
            binding.rvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @SuppressWarnings("unchecked")
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                    // Position 0 is the header, whose topic rows have their own click listeners;
                    // position 3, for example, opens datas.get(2).
                    if (position==0){

                    }else {
                        _Article article = datas.get(position-1);
                        Intent intent = new Intent(getActivity(),ZXSCWebViewActivity.class);
                        intent.putExtra("webUrl",article.getUrl());
                        intent.putExtra("article_title",article.getTitle());
                        startActivity(intent);
                    }
                }
            });
            initPullRefresh();
            loadMoreData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the binding is then attached to the inflated root.
        mView = inflater.inflate(R.layout.fragment_two_style13, null);
        binding= FragmentTwoStyle13Binding.bind(mView);
        // Inflated with the list as parent but not attached, so the views get layout params that
        // suit the list.
        footView= LayoutInflater.from(getActivity()).inflate(R.layout.layout_loadmore_default_footer,binding.rvNews,false);
        headView= LayoutInflater.from(getActivity()).inflate(R.layout.layout_style15_header_refresh,binding.rvNews,false);
        // Stays hidden until a page arrives or load-more starts.
        footView.setVisibility(View.GONE);
        tvFooterMsg=footView.findViewById(R.id.rvFooterMsg);

        asyncImageView1 = headView.findViewById(R.id.section_anrty_topic1);
        tvTopicTitle1 = headView.findViewById(R.id.tv_fragment_anrty_topic1);
        tvTopicDes1 = headView.findViewById(R.id.tv_fragment_anrty_topic1_des);

        asyncImageView2 = headView.findViewById(R.id.section_anrty_topic2);
        tvTopicTitle2 = headView.findViewById(R.id.tv_fragment_anrty_topic2);
        tvTopicDes2 = headView.findViewById(R.id.tv_fragment_anrty_topic2_des);

        rlTopic1 = headView.findViewById(R.id.rl_anrty_topic1);
        rlTopic2 = headView.findViewById(R.id.rl_anrty_topic2);
        rlNewsTitle = headView.findViewById(R.id.rl_anrty_news_title);

        rlTopic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click before the topic query has returned does nothing.
                if (article1!=null){
                    Intent intent = new Intent(getActivity(),ZXSCWebViewActivity.class);
                    intent.putExtra("webUrl",article1.getUrl());
                    intent.putExtra("article_title",article1.getTitle());
                    startActivity(intent);
                }

            }
        });

        rlTopic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (article2!=null){
                    Intent intent = new Intent(getActivity(),ZXSCWebViewActivity.class);
                    intent.putExtra("webUrl",article2.getUrl());
                    intent.putExtra("article_title",article2.getTitle());
                    startActivity(intent);
                }

            }
        });
        rlNewsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),FItemFourActivity.class));
            }
        });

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
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        // Resets paging to page 0; setting loadItemVisibled blocks load-more until dealData has
        // judged the first page.
        datas.clear();
        adapter.notifyDataSetChanged();
        requestPager=0;
        loadItemVisibled=true;
            queryData(requestPager);
        // The topic query runs independently of the page query, and the two may complete in either
        // order.
        queryDataTopic();
    }

    private void initPullRefresh(){
        MaterialHeader header=new MaterialHeader(getActivity());
        header.setColorSchemeColors(getResources().getIntArray(R.array.color_initial));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, ScreenUtil.dip2px(getActivity(),20),0,ScreenUtil.dip2px(getActivity(),20));
        header.setPtrFrameLayout(binding.materialStylePtrFrame);
        binding.materialStylePtrFrame.setHeaderView(header);
        binding.materialStylePtrFrame.addPtrUIHandler(header);
        // Keeps the list in place while the refresh header is pulled down.
        binding.materialStylePtrFrame.setPinContent(true);
        binding.materialStylePtrFrame.setLastUpdateTimeRelateObject(this);
        binding.materialStylePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A refresh may start only when the list can no longer scroll up, meaning it is at
                // its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout,binding.rvNews,view1);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                //刷新
                //隐藏加载更多数据View
                binding.loadMore.loadMoreFinish(false,true);
                // The old rows are cleared before page 0 is requested, so a refresh replaces the
                // list instead of appending to it.
                datas.clear();
                adapter.notifyDataSetChanged();
                //接收刷新
                ptrFrame=ptrFrameLayout;
                requestPager=0;
                loadItemVisibled=true;
                queryData(requestPager);
            }
        });

    }

    private void loadMoreData(){
        binding.loadMore.setLoadMoreView(footView);
        binding.loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The footer shows at once; after 100 ms the load-more state is finished, and the
                // next page is requested only if no request is pending and the last page has not
                // been reached. Setting the flag before queryData stops repeated scroll triggers
                // from sending duplicate requests for the same page.
                footView.setVisibility(View.VISIBLE);
                binding.loadMore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.loadMore.loadMoreFinish(false,true);
                        if(!loadItemVisibled){
                            loadItemVisibled=true;
                            requestPager=requestPager+1;
                            queryData(requestPager);
                        }
                    }
                },100);
            }
        });
    }

    public void queryData(int pager) {
        BmobQuery<_Article> query = new BmobQuery<>();
        // Offset in rows, which is the page size times the page index.
        query.setSkip(requestPagerNumber * pager);// 跳过前面各页的数据
        query.setLimit(requestPagerNumber);// 每页个数
        query.addWhereEqualTo("type","1");
        // The leading minus sorts by creation time in descending order.
        query.order("-createdAt");
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onError(int i, String s) {
                LogUtil.d("test","查询失败");
                // The failed page is asked for again by the next load-more, and a pull refresh ends.
                requestPager = pager - 1;
                loadItemVisibled = false;
                if (ptrFrame != null) {
                    ptrFrame.refreshComplete();
                }
            }

            @Override
            public void onSuccess(List<_Article> list) {
                // Results arriving after the fragment has been detached are dropped, because
                // dealData reads the fragment's resources.
                if (!isAdded()) {
                    return;
                }
                dealData(list); //处理设配器
            }
        });
    }

    public void queryDataTopic() {
        BmobQuery<_Article> query = new BmobQuery<>();
        // Returns at most two type "7" articles, the newest first, which fill the two header
        // slots.
        query.setLimit(2);// 每页个数
        query.addWhereEqualTo("type","7");
        query.order("-createdAt");
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onError(int i, String s) {
                LogUtil.d("test","查询失败");
            }

            @Override
            public void onSuccess(List<_Article> list) {
                dealDataTopic(list); //处理设配器
            }
        });
    }
}
