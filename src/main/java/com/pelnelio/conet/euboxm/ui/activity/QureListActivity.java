/*
 * Shows Bmob _Article rows where whereKey equals whereValue, 10 per page, and appends each page to
 * datas, which the adapter displays. Subclasses such as ForeCastActivity override bindViews to
 * supply their own layout and filter. A pull-down clears datas and asks for page 0. A load-more
 * trigger asks for the next page, gated by loadItemVisibled. Both paths end in dealData, which
 * appends the rows, updates the footer and decides whether more pages remain.
 */
package com.pelnelio.conet.euboxm.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.velvalix.ticketsystem.utils.ScreenUtil;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.ActivityQureListBinding;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style13.Style13ArticleListAdapter;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.view.TitleBar;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.util.LogUtil;

/**
 * Articles of one type (the int extra "type"), newest first, 10 a page with pull-to-refresh and
 * load-more; the title bar shows the extra "titleName".
 */
public class QureListActivity extends BaseActivity {

    /**
     * bindViews sets these four view fields, and later setup uses each of them, so an override
     * must assign all four.
     */
    TitleBar tvTitle;
    PtrClassicFrameLayout materialStylePtrFrame;
    LoadMoreListViewContainer loadMore;
    ListView lvList;
    /**
     * Null until the first pull-down; from then on, dealData ends the refresh animation through
     * it.
     */
    PtrFrameLayout ptrFrame;
    private Style13ArticleListAdapter adapter;
    /**
     * Shared with the adapter: it is changed in place, and the list is redrawn with
     * notifyDataSetChanged.
     */
    List<_Article> datas = new ArrayList<>();
    /**
     * The load-more footer; shown by a load-more trigger or a non-empty page, and hidden again by
     * an empty page.
     */
    View footView;
    private TextView tvFooterMsg;
    String titleName;
    /** The column and value the articles are picked by. */
    String whereKey;
    /**
     * Compared as text; this class turns its int extra into a String.
     */
    String whereValue;

    //每次分页请求的条数
    private int requestPagerNumber = 10;
    /**
     * Zero-based index of the last requested page.
     */
    int requestPager = 0;
    /**
     * True while a page request is pending or after the last page arrived; blocks further
     * load-more requests until a full page arrives.
     */
    boolean loadItemVisibled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindViews runs first because the footer is inflated with lvList as its layout parent,
        // and so the view fields exist before super.onCreate runs.
        bindViews();
        footView = LayoutInflater.from(this).inflate(R.layout.load_more_footer_view, lvList, false);
        footView.setVisibility(View.GONE);
        tvFooterMsg = footView.findViewById(R.id.tv_footer_msg);
        super.onCreate(savedInstanceState);
    }

    /** Binds the layout; the rows are the articles whose type is the int extra "type". */
    void bindViews() {
        ActivityQureListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_qure_list);
        tvTitle = binding.tvTitle;
        materialStylePtrFrame = binding.materialStylePtrFrame;
        loadMore = binding.loadMore;
        lvList = binding.lvList;
        titleName = getIntent().getStringExtra("titleName");
        whereKey = "type";
        // A missing extra defaults to 1; for example, the int extra 7 becomes the filter value
        // "7".
        whereValue = String.valueOf(getIntent().getIntExtra("type", 1));
    }

    @Override
    public void initAttrs() {
        adapter = new Style13ArticleListAdapter(this, datas);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row comes after the articles.
                if (position < datas.size()) {
                    _Article article = datas.get(position);
                    Intent intent = new Intent(QureListActivity.this, ZXSCWebViewActivity.class);
                    intent.putExtra("webUrl", article.getUrl());
                    intent.putExtra("article_title", article.getTitle());
                    startActivity(intent);
                }
            }
        });
        // Both helpers use the view fields from bindViews, and loadMoreData also needs footView,
        // which onCreate has already inflated.
        initPullRefresh();
        loadMoreData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setTitle(titleName);
        tvTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        // Asks for page 0; dealData appends its rows to datas.
        requestPager = 0;
        queryData(requestPager);
    }

    /**
     * 下拉刷新
     */
    private void initPullRefresh() {
        final MaterialHeader header = new MaterialHeader(this);
        // The header spinner cycles through the refreshColor colors, with 20dp of padding above
        // and below.
        int[] colors = getResources().getIntArray(R.array.refreshColor);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, ScreenUtil.dip2px(this, 20.0F), 0, ScreenUtil.dip2px(this, 20.0F));
        header.setPtrFrameLayout(materialStylePtrFrame);
        materialStylePtrFrame.setHeaderView(header);
        materialStylePtrFrame.addPtrUIHandler(header);
        // The list stays in place while the header is pulled.
        materialStylePtrFrame.setPinContent(true);
        materialStylePtrFrame.setLastUpdateTimeRelateObject(this);
        materialStylePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down starts a refresh only when lvList is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lvList, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Resets the load-more container to a not-empty, has-more state before the list is
                // rebuilt.
                loadMore.loadMoreFinish(false, true);
                // Cleared before the query, so page 0 replaces the list instead of being appended
                // to it.
                datas.clear();
                // Kept so dealData can end the refresh animation.
                ptrFrame = frame;
                requestPager = 0;
                queryData(requestPager);
            }
        });
    }

    /**
     * 上拉加载更多
     */
    private void loadMoreData() {
        // The footer doubles as the load-more view that the container shows.
        loadMore.setLoadMoreView(footView);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                footView.setVisibility(View.VISIBLE);
                // The request is posted 100 ms later, and loadMoreFinish then clears the
                // container's loading state so it can fire again.
                loadMore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMore.loadMoreFinish(false, true);
                        // Triggers before the pending page arrives are ignored.
                        if (!loadItemVisibled) {
                            // Set before the request so that a second trigger in the meantime is
                            // dropped; dealData clears it only when a full page arrives.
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
     * Requests one page of rows matching the filter, newest first by createdAt, and hands them to
     * dealData; on failure it only writes a log line.
     */
    public void queryData(int page) {
        BmobQuery<_Article> query = new BmobQuery<_Article>();
        // Page 2 skips 20 rows and returns rows 21 to 30.
        query.setSkip(requestPagerNumber * page);
        query.setLimit(requestPagerNumber);
        query.addWhereEqualTo(whereKey, whereValue);
        query.order("-createdAt");
        query.findObjects(this, new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> object) {
                dealData(object);
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.d("test", "查询失败");
            }
        });
    }

    /**
     * 查询成功后的数据处理
     */
    final void dealData(List<_Article> object) {
        // Example with 25 matching rows: pages 0 and 1 bring 10 each and keep load-more open. Page
        // 2 brings 5, shows the end text and blocks further requests.
        if (object != null && object.size() > 0) {
            footView.setVisibility(View.VISIBLE);
            // A page shorter than requestPagerNumber is the last one.
            if (object.size() < requestPagerNumber) {
                loadItemVisibled = true;
                tvFooterMsg.setText(getResources().getString(R.string.end));
            } else {
                tvFooterMsg.setText(getResources().getString(R.string.load_more_foot_view_tv_content));
                loadItemVisibled = false;
            }
            datas.addAll(object);
        } else {
            // A null or empty page, such as page 2 when exactly 20 rows match, also blocks further
            // requests and hides the footer.
            loadItemVisibled = true;
            footView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // Once a pull-down has happened, every later result calls refreshComplete on that frame,
        // including load-more pages.
        if (ptrFrame != null) {
            ptrFrame.refreshComplete();
        }
    }
}
