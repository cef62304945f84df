/*
 * Shows a paged list of _Article records fetched from Bmob, filtered by castType equal to the type
 * id of the ZhuanJia passed in the "zhuanjia_msg" extra, with a header describing that ZhuanJia.
 * onCreate inflates the header and footer views and reads the extra before calling super.onCreate;
 * initAttrs then wires the adapter, the header, pull-to-refresh and load-more. Every fetch goes
 * through queryData, which asks for one page of ten records, newest first, and hands the result to
 * dealData. dealData appends the records to datas and sets loadItemVisibled once a short or empty
 * page shows there is nothing more to load. Pull refresh clears datas and resets requestPager to
 * 0, while load-more advances requestPager; onError steps it back so the failed page is requested
 * again.
 */
package com.lorlafen.sunney.sshce.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.velvalix.ticketsystem.utils.ScreenUtil;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.ForeCastArticleListAdapter;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.ActForecastZucaiBinding;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ZhuanJia;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;
import com.pelnelio.conet.euboxm.view.AsyncImageView;
import com.pelnelio.conet.euboxm.view.BmobTitleBar;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.util.LogUtil;

/**
 * 娱乐预测 足彩预测
 */
public class ForeCastZuCaiActivity extends BaseActivity {
    ActForecastZucaiBinding binding;
    /**
     * Set only when a pull refresh starts, so the first load never calls refreshComplete; once
     * set, later load-more results and errors also call refreshComplete on it.
     */
    PtrFrameLayout ptrFrame;
    /**
     * The adapter is built on this same list, so clearing or appending and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    List<_Article> datas = new ArrayList<>();
    private ForeCastArticleListAdapter adapter;
    private Handler handler = new Handler();
    /**
     * Page size. queryData skips requestPagerNumber * page rows, so page 2 skips 20 and returns
     * rows 21 to 30.
     */
    private int requestPagerNumber = 10;
    /**
     * Index of the last page requested (a failed one is given back); refresh resets it to 0.
     */
    int requestPager = 0;
    /**
     * Footer handed to the load-more container; it stays hidden until a page returns rows.
     */
    View footView;
    private String type;
    private String name;
    /**
     * True once a page comes back with fewer than requestPagerNumber rows, or with none, meaning
     * no more data; load-more then stops querying, and a refresh sets it back to false.
     */
    boolean loadItemVisibled = false;
    private ZhuanJia zhuanJia;
    private View headView;
    /**
     * Stays empty unless zhuanJia has a head image, and is passed to the adapter when it is built.
     */
    private String url="";
    private TextView tvFooterMsg;

    @Override
    public void initAttrs() {

        // Read before the adapter is created, because the adapter takes the URL only through its
        // constructor.
        if(zhuanJia!=null){
            if(zhuanJia.getHeadImageUrl()!=null){
                url=zhuanJia.getHeadImageUrl().getUrl();
            }
        }
        adapter = new ForeCastArticleListAdapter(ForeCastZuCaiActivity.this, datas,url);
        binding.lvList.setAdapter(adapter);
        binding.lvList.addHeaderView(headView);
        binding.lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                _Article news;
                // position 0 is the header view
                if (position > 0 && datas != null && datas.size() > 0&&datas.size()>position-1) {
                    // Shifts by one for the header row; a click on position 3 opens datas.get(2).
                    news = datas.get(position-1);
                    Intent intent = new Intent(ForeCastZuCaiActivity.this, ZXSCWebViewActivity.class);
                    intent.putExtra("webUrl", news.getUrl());
                    intent.putExtra("article_title", news.getTitle());
                    startActivity(intent);
                }

            }
        });

        AsyncImageView item_plasortFragment_head_iv_pic = headView.findViewById(R.id.item_plasortFragment_head_iv_pic);
        TextView item_plasortFragment_head_tv_name = headView.findViewById(R.id.item_plasortFragment_head_tv_name);
        TextView item_plasortFragment_head_tv_goodAt = headView.findViewById(R.id.item_plasortFragment_head_tv_goodAt);
        TextView item_plasortFragment_head_tv_instroduction = headView.findViewById(R.id.item_plasortFragment_head_tv_instroduction);
        // Without the extra, the header stays blank, and type and name stay null; queryData
        // filters on type and initViews shows name as the title.
        if(zhuanJia!=null){
            type=zhuanJia.getTypeId();
            name=zhuanJia.getName();
            if(zhuanJia.getHeadImageUrl()!=null){
                // The y90px dimension converted to pixels; the cast drops any fraction.
                int headSize= (int)getResources().getDimension(R.dimen.y90px);
                item_plasortFragment_head_iv_pic.loadUrlHeadRound(zhuanJia.getHeadImageUrl().getUrl(),headSize);
            }
            item_plasortFragment_head_tv_name.setText(zhuanJia.getName());
            item_plasortFragment_head_tv_goodAt.setText(getString(R.string.goog_at,zhuanJia.getBeGoogAt()));
            item_plasortFragment_head_tv_instroduction.setText(getString(R.string.instroduction,zhuanJia.getIntroduction()));
        }

        binding.tvTitle.setOnLeftClickListener(new BmobTitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                ForeCastZuCaiActivity.this.finish();
            }
        });

        initPullRefresh();
        loadMoreData();
    }

    /**
     * 下拉刷新
     */
    private void initPullRefresh() {
        final MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, ScreenUtil.dip2px(this, 20), 0, ScreenUtil.dip2px(this, 20));
        header.setPtrFrameLayout(binding.materialStylePtrFrame);
        binding.materialStylePtrFrame.setHeaderView(header);
        binding.materialStylePtrFrame.addPtrUIHandler(header);
        binding.materialStylePtrFrame.setPinContent(true);
        binding.materialStylePtrFrame.setLastUpdateTimeRelateObject(this);
        binding.materialStylePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The clear and the reload run 2000 ms after the pull, while the refresh header
                // keeps spinning.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before querying page 0 makes the new results replace the old
                        // ones rather than being appended to them.
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        ptrFrame = frame;
                        requestPager = 0;
                        loadItemVisibled = false;
                        // Resets the load-more container to a non-empty state that can load more,
                        // undoing an earlier "no more" finish.
                        binding.loadMore.loadMoreFinish(false, true);
                        queryData(0);
                    }
                }, 2000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the list content is scrolled to the top, as checked by
                // the library's default handler.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * 加载更多的Load
     */
    private void loadMoreData() {
        binding.loadMore.setLoadMoreView(footView);
        binding.loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {

                if (loadItemVisibled) {
                    // With no more data, the container is finished at once and no query is sent.
                    loadMoreContainer.loadMoreFinish(datas.isEmpty(), false);
                } else {
                    // Pre-increment because requestPager is the last page fetched, page 0 after
                    // loadData, so the first load-more asks for page 1.
                    queryData(++requestPager);
                    // The container is finished 1000 ms later whether or not the query has
                    // answered, so hasMore reflects whatever dealData has set by then.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.loadMore.loadMoreFinish(datas.isEmpty(), !loadItemVisibled);
                        }
                    }, 1000);
                }
            }
        });
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.tvTitle.setTitle(name);
    }

    @Override
    public void loadData() {
        queryData(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.act_forecast_zucai);
        // The views are inflated against loadMore only for layout parameters and are not attached
        // (false); the header is added to the list in initAttrs.
        footView = LayoutInflater.from(this).inflate(R.layout.product_foot, binding.loadMore, false);
        headView = LayoutInflater.from(this).inflate(R.layout.item_plasortfragment_head, binding.loadMore, false);
        footView.setVisibility(View.GONE);
        tvFooterMsg = footView.findViewById(R.id.tv_product_foot_msg);
        // Null when the extra is absent, which initAttrs checks before each use.
        zhuanJia = (ZhuanJia) getIntent().getSerializableExtra("zhuanjia_msg");
        super.onCreate(savedInstanceState);

    }

    /**
     * Returns the cached ClassBean list, or a new empty list when the cache holds none, so the
     * result is never null.
     */
    private List<ClassBean> getClassBean() {
        List<ClassBean> data;
        if (CacheManager.ClassBean.get() != null) {
            data = CacheManager.ClassBean.get();
        } else {
            data = new ArrayList<>();
        }
        return data;
    }

    public void queryData(int page) {
        // Each query shows the dialog, and both callbacks dismiss it.
        showDialog();
        BmobQuery<_Article> query = new BmobQuery<>();
        query.setSkip(requestPagerNumber * page);
        query.setLimit(requestPagerNumber);
        query.addWhereEqualTo("castType", type);
        // The "-" prefix sorts by createdAt in descending order, so each later page holds older
        // articles.
        query.order("-createdAt");
        query.findObjects(this, new FindListener<_Article>() {
            @Override
            public void onSuccess(List<_Article> object) {
                disMissDialog();
                dealData(object);
            }

            @Override
            public void onError(int code, String msg) {
                disMissDialog();
                LogUtil.d("test", "查询失败");
                // The failed page is asked for again by the next load-more, and a pull refresh ends.
                requestPager = page - 1;
                if (ptrFrame != null) {
                    ptrFrame.refreshComplete();
                }
            }
        });
    }

    /**
     * 查询成功后的数据处理
     */
    final void dealData(List<_Article> object) {
        // A null or empty result goes to the else branch.
        if (object != null && object.size() > 0) {
            footView.setVisibility(View.VISIBLE);
            // A full page of ten means more may exist; a page of 7 is taken as the last one and
            // shows the "no more" text.
            if (object.size() < requestPagerNumber) {
                loadItemVisibled = true;
                tvFooterMsg.setText(getResources().getString(R.string.product_has_nomore));
            } else {
                tvFooterMsg.setText("");
                loadItemVisibled = false;
            }
            // Appends to what is already shown; after a refresh the list was cleared first, so
            // page 0 starts it over.
            datas.addAll(object);
            adapter.notifyDataSetChanged();
            if (ptrFrame != null) {
                ptrFrame.refreshComplete();
            }
        } else {
            // An empty page also marks the end of the data, and the footer is hidden rather than
            // showing a message.
            loadItemVisibled = true;
            footView.setVisibility(View.GONE);
            if (ptrFrame != null) {
                ptrFrame.refreshComplete();
            }
        }
    }

}
