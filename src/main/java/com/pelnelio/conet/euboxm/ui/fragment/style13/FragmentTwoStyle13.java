/*
 * Shows a pageable, pull-to-refresh list of type "1" articles beneath a header with two type "7"
 * topic cards, all fetched from Bmob newest first. initAttrs wires the adapter, the header and
 * both the refresh and load-more handlers. loadData and onRefreshBegin clear datas and ask for
 * page 0, and queryData hands each result to dealData, which appends rows, sets the footer text
 * and ends any running pull refresh. requestPager and loadItemVisibled are shared by the load-more
 * handler, queryData's error path and dealData, so together they decide which page comes next and
 * whether another request may start. Clicking a topic card or a row opens that article's url and
 * title in a web view activity.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style13;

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

public class FragmentTwoStyle13 extends BaseFragment {

    private static final String TAG = "FindFragment";

    private View mView;
    FragmentTwoStyle13Binding binding;
    PtrFrameLayout ptrFrame;
    private Style13ArticleListAdapter adapter;

    /**
     * Backing list handed to the adapter; every change to it here is followed by
     * notifyDataSetChanged.
     */
    List<_Article> datas = new ArrayList<>();
    private Handler handler = new Handler();

    /**
     * Load-more footer; it is hidden until a load-more starts or a non-empty page arrives, and
     * hidden again when a page comes back empty.
     */
    View footView;
    private TextView tvFooterMsg;
    private int width, height;
    private View headView;
    private RelativeLayout rlTopic1;
    private TextView tvTopicTitle1;
    private TextView tvTopicDes1;
    private TextView tvTopicTitle2;
    private TextView tvTopicDes2;
    private AsyncImageView asyncImageView1;
    private AsyncImageView asyncImageView2;
    private RelativeLayout rlTopic2;
    private RelativeLayout rlNewsTitle;

    //每次分页请求的条数
    private int requestPagerNumber = 10;
    /**
     * Topics shown in the two header cards; they stay null until dealDataTopic fills them, and the
     * card click handlers do nothing while they are null.
     */
    _Article article1;
    _Article article2;

    /**
     * Returns a new fragment on each call, with no arguments set.
     */
    public static FragmentTwoStyle13 getInstance() {
        return new FragmentTwoStyle13();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_two_style13, null);
        binding = FragmentTwoStyle13Binding.bind(mView);
        // Footer and header are inflated against rvNews so their layout params suit the list, but
        // they are not attached here.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more_footer_view, binding.rvNews, false);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_two_style13_head_view, binding.rvNews, false);
        footView.setVisibility(View.GONE);
        tvFooterMsg = footView.findViewById(R.id.tv_footer_msg);
        asyncImageView1 = headView.findViewById(R.id.async_image1);
        tvTopicTitle1 = headView.findViewById(R.id.tv_news_topic);
        tvTopicDes1 = headView.findViewById(R.id.tv_news_topic_article);
        asyncImageView2 = headView.findViewById(R.id.async_image2);
        tvTopicTitle2 = headView.findViewById(R.id.tv_news_topic2);
        tvTopicDes2 = headView.findViewById(R.id.tv_news_topic_article2);
        rlTopic1 = headView.findViewById(R.id.rl_news_topic);
        rlTopic2 = headView.findViewById(R.id.rl_news_topic2);
        rlNewsTitle = headView.findViewById(R.id.rl_news_title);
        rlTopic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (article1!=null){
                    Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
                    intent.putExtra("webUrl", article1.getUrl());
                    intent.putExtra("article_title",article1.getTitle());
                    startActivity(intent);
                }
            }
        });
        rlTopic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (article2!=null){
                    Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
                    intent.putExtra("webUrl", article2.getUrl());
                    intent.putExtra("article_title",article2.getTitle());
                    startActivity(intent);
                }
            }
        });
        // The header title row opens FItemFourActivity rather than an article.
        rlNewsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),FItemFourActivity.class));
            }
        });
        return mView;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initAttrs() {
        // Needs binding and headView from onCreateView, so it must run after the view has been
        // created.
        adapter = new Style13ArticleListAdapter(getActivity(), datas);
        binding.rvNews.setAdapter(adapter);
        // The header takes list position 0, so every row's position is one more than its index in
        // datas.
        binding.rvNews.addHeaderView(headView);
        binding.rvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click on the header is ignored; for example, position 3 opens datas.get(2).
                if (position != 0) {
                    _Article article = datas.get(position - 1);
                    Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
                    intent.putExtra("webUrl", article.getUrl());
                    intent.putExtra("article_title",article.getTitle());
                    startActivity(intent);
                }
            }
        });
        // Both handlers are set up here but no data is requested; page 0 and the topics come from
        // loadData.
        initPullRefresh();
        loadMoreData();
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
    public void loadData() {
        // Full reset: clears the rows, restarts at page 0 and sets loadItemVisibled so load-more
        // cannot fire until page 0 answers; the topics are fetched again too, which a pull refresh
        // does not do.
        datas.clear();
        adapter.notifyDataSetChanged();
        requestPager = 0;
        loadItemVisibled = true;
        queryData(requestPager);
        queryDataTopic();
    }

    /**
     * 设置下拉刷新相关
     */
    private void initPullRefresh() {
        final MaterialHeader header = new MaterialHeader(getActivity());
        // Spinner colors come from the refreshColor array, and the header gets 20dp of padding
        // above and below.
        int[] colors = getResources().getIntArray(R.array.refreshColor);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, ScreenUtil.dip2px(getActivity(), 20.0F), 0, ScreenUtil.dip2px(getActivity(), 20.0F));
        header.setPtrFrameLayout(binding.materialStylePtrFrame);
        binding.materialStylePtrFrame.setHeaderView(header);
        binding.materialStylePtrFrame.addPtrUIHandler(header);
        // Pinning keeps the list in place while the header slides in.
        binding.materialStylePtrFrame.setPinContent(true);
        binding.materialStylePtrFrame.setLastUpdateTimeRelateObject(this);
        binding.materialStylePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 这里设置rageview是否到达顶部
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.rvNews, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Resets the load-more container, clears the rows and asks for page 0 again; the
                // header topics are not reloaded here.
                binding.loadMore.loadMoreFinish(false, true);
                datas.clear();
                adapter.notifyDataSetChanged();
                // Kept so dealData or a failed query can end the refresh animation. Before the
                // first pull this is null and refreshComplete is skipped.
                ptrFrame = frame;
                requestPager = 0;
                loadItemVisibled = true;
                queryData(requestPager);
            }
        });
    }

    /**
     * Index of the last page requested; page n skips n * requestPagerNumber rows.
     */
    int requestPager = 0;
    /**
     * True while a page request is pending or after the last page arrived; it blocks further
     * load-more requests. dealData sets it back to false when a full page arrives, and so does a
     * failed request.
     */
    boolean loadItemVisibled = false;

    /**
     * 上拉加载更多
     */
    private void loadMoreData() {
        binding.loadMore.setLoadMoreView(footView);
        binding.loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The footer shows at once, and the real check runs 100 ms later, posted on the
                // container.
                footView.setVisibility(View.VISIBLE);

                binding.loadMore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.loadMore.loadMoreFinish(false, true);
                        // A query starts only when none is pending and the last page has not been
                        // reached, and the flag is set before the request so repeated triggers
                        // meanwhile do nothing. For example, after page 0 returns 10 rows the flag
                        // is false, so this asks for page 1 (skip 10).
                        if (!loadItemVisibled) {
                            loadItemVisibled = true;
                            requestPager++;
                            queryData(requestPager);
                        }
                    }
                }, 100);
            }
        });
    }




    /**
     * 从网络获取列表
     */
    public void queryData(int page) {
        BmobQuery<_Article> query = new BmobQuery<_Article>();
        // Page 2 with 10 per page skips 20 rows and takes rows 21 to 30 of the type "1" articles,
        // ordered newest first by createdAt.
        query.setSkip(requestPagerNumber * page);
        query.setLimit(requestPagerNumber);
        query.addWhereEqualTo("type", "1");
        query.order("-createdAt");
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> object) {
                // Results that arrive after the fragment is detached are dropped, since dealData
                // reads resources through the fragment.
                if (!isAdded()) {
                    return;
                }
                dealData(object);

            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.d("test", "查询失败");
                // The failed page is asked for again by the next load-more, and a pull refresh ends.
                requestPager = page - 1;
                loadItemVisibled = false;
                if (ptrFrame != null) {
                    ptrFrame.refreshComplete();
                }
            }
        });
    }


    /**
     * 跟新上拉刷新view
     */
    final void dealData(List<_Article> object) {
        // A full page of 10 rows keeps load-more open; a short page of, say, 7 rows shows the end
        // text and leaves loadItemVisibled true, so no later page is asked for.
        if (object != null && object.size() > 0) {
            footView.setVisibility(View.VISIBLE);
            if (object.size() < requestPagerNumber) {
                loadItemVisibled = true;
                tvFooterMsg.setText(getResources().getString(R.string.end));
            } else {
                tvFooterMsg.setText(getResources().getString(R.string.load_more_foot_view_tv_content));
                loadItemVisibled = false;
            }
            // Rows are appended, so the list holds every page loaded since the last reset.
            datas.addAll(object);
            adapter.notifyDataSetChanged();
            if (ptrFrame != null) {
                ptrFrame.refreshComplete();
            }


        } else {
            // A null or empty page also counts as the end: the flag stays true and the footer
            // hides.
            loadItemVisibled = true;
            footView.setVisibility(View.GONE);
            // 空结果时也结束下拉刷新
            if (ptrFrame != null) {
                ptrFrame.refreshComplete();
            }
        }
    }

    /**
     * 从网络获取列表
     */
    public void queryDataTopic() {
        // Fetches at most the two newest type "7" articles for the header cards; errors are only
        // logged, leaving the cards as they were.
        BmobQuery<_Article> query = new BmobQuery<_Article>();
        query.setLimit(2);
        query.addWhereEqualTo("type", "7");
        query.order("-createdAt");
        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> object) {
                dealDataTopic(object);

            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.d("test", "查询失败");
            }
        });
    }


    /**
     * 跟新topic view
     */
    final void dealDataTopic(List<_Article> object) {
        // Zero results change nothing, and one result fills only the first card. A card's image
        // loads only when its article has a content figure, and article1 and article2 keep their
        // earlier values when fewer results come back.
        if (object.size()>0){
            article1 = object.get(0);
            if (article1.getContentfigureurl()!=null){
                asyncImageView1.loadUrlRectRound(article1.getContentfigureurl().getUrl(),width,height,15);
            }
            tvTopicTitle1.setText(article1.getTitle());
            tvTopicDes1.setText(article1.getDesc());
        }
        if (object.size()>1){
            article2 = object.get(1);
            if (article2.getContentfigureurl()!=null){
                asyncImageView2.loadUrlRectRound(article2.getContentfigureurl().getUrl(),width,height,15);
            }
            tvTopicTitle2.setText(article2.getTitle());
            tvTopicDes2.setText(article2.getDesc());
            }


    }

    //获取列表栏目对象

    private List<ClassBean> getClassBean() {
        List<ClassBean> classBeen;

        // Returns the cached class list when one exists, otherwise a new empty list, so callers
        // get an empty list rather than null when nothing is cached.
        if (CacheManager.ClassBean.get() != null) {
            classBeen = CacheManager.ClassBean.get();
        } else {

            classBeen = new ArrayList<>();
        }

        return classBeen;
    }
}
