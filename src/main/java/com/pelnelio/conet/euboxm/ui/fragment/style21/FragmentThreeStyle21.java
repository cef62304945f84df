/*
 * Fragment page for lottery results: six shortcut icons that open either a list screen or a web
 * page, a banner, and a short list of recent articles. Article data comes from a Bmob query and
 * flows through dealData into the paired strings in dataScroll, then through msgScroll into one
 * inflated row per pair in views. Category data from an OkGo request passes through
 * handleResponse, which keeps only the names listed in needNames and gives each kept item the next
 * image id from needImageIds. Both article and category results are written to CacheManager.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style21;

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
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.fragment.style20.HomeRecyclerViewAdapterStyle20;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentThreeStyle21Binding;
import com.pelnelio.conet.euboxm.net.bean.BannerModel;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.HomeBanner;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.activity.QureListActivity;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuo.biao.library.util.LogUtil;

/**
 * 开奖信息 (风格21)
 */
public class FragmentThreeStyle21 extends BaseFragment {

    private static final String TAG = "FindFragment";
    /**
     * Opened by the llItem1 shortcut through startGoToActivity, with the title "中奖结果查询".
     */
    private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";
    /**
     * handleResponse calls notifyDataSetChanged on this after it rewrites datas.
     */
    HomeRecyclerViewAdapterStyle20 adapter;
    /**
     * Built in onCreateView from the inflated root, so any method that reads views through it
     * depends on onCreateView having run first.
     */
    FragmentThreeStyle21Binding binding;

    private View mView;

    /**
     * Flat list of alternating entries, title then formatted source, filled by dealData and read
     * two at a time by msgScroll.
     */
    private List<String> dataScroll = new ArrayList<>();
    /**
     * One inflated row per title and source pair, rebuilt from scratch by each msgScroll call.
     */
    List<View> views = new ArrayList<>();

    /**
     * Image URLs for loadBanner are read from this list.
     */
    private List<HomeBanner> banners = new ArrayList<>();
    /**
     * Category list, filled with fixed entries by initData or rewritten by handleResponse.
     */
    List<ClassBean> datas = new ArrayList<>();
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the fragment, so the work handleResponse posts runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Each call returns a new instance with no arguments bundle.
     */
    public static FragmentThreeStyle21 getInstance() {
        return new FragmentThreeStyle21();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_three_style21, null);
        // The binding wraps the same view tree that is returned, so mView and binding refer to one
        // hierarchy.
        binding = FragmentThreeStyle21Binding.bind(mView);
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner's data and autoplay flag are reset each time the
        // page comes back.
        loadBanner();
    }

    @Override
    public void initAttrs() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Only sizeRound is passed on below; all six icons share it.
        int sizeRound = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int sizeRound2 = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int sizeImage = DisplayUtil.getInstance(getActivity()).dip2px(40);
        binding.asv0.loadUrlHeadRound("drawable://" + R.drawable.icon_fxxz, sizeRound);
        binding.asv1.loadUrlHeadRound("drawable://" + R.drawable.icon_zzdt, sizeRound);
        binding.asv2.loadUrlHeadRound("drawable://" + R.drawable.icon_ssq, sizeRound);
        binding.asv3.loadUrlHeadRound("drawable://" + R.drawable.icon_3d, sizeRound);
        binding.asv4.loadUrlHeadRound("drawable://" + R.drawable.icon_franchise, sizeRound);
        binding.asv5.loadUrlHeadRound("drawable://" + R.drawable.icon_jobpost, sizeRound);

        // Shortcuts llItem2 through llItem5 open QureListActivity with a title and a type code:
        // llItem2 sends 4, llItem3 sends 5, llItem4 sends 3 and llItem5 sends 2.
        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.str_type_m));
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });
        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.str_type_n));
                intent.putExtra("type",5);
                startActivity(intent);
            }
        });
        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.str_type_k));
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
        binding.llItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QureListActivity.class);
                intent.putExtra("titleName",getString(R.string.str_type_i));
                intent.putExtra("type",2);
                startActivity(intent);

            }
        });

        // Opens a trend-chart page in ZXSCWebViewActivity with the title "走势图".
        binding.llItem0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String urlZST = "http://data.zhcw.com/h5/app/sucha.php?action=kssc";
                startGoToZSTActivity(urlZST,"走势图");
            }
        });

        binding.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGoToActivity(URL_ZJCX,"中奖结果查询");
            }
        });

        binding.homeBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {

            }
        });
    }

    /**
     * The URLs gathered here only decide autoplay: it is on only when there are two or more. For
     * example, an empty banners list gives size 0 and autoplay off. The banner then shows the
     * single local mipmap passed to setData.
     */
    private void loadBanner() {
        BannerModel bannerModel = new BannerModel();

        bannerModel.imgs = new ArrayList<>();
        for(HomeBanner item:banners){
            bannerModel.imgs.add(item.getUrl());
        }
        binding.homeBanner.setAutoPlayAble(bannerModel.imgs.size() > 1);
        binding.homeBanner.setData(new int[]{R.mipmap.bg_index_banner});

    }



    @Override
    public void loadData() {
        // The article query is the only step of loading.
        queryData();

    }
    /**
     * The list work is posted to handler. Items whose getDescr appears in needNames are kept in
     * response order. Each kept item takes needImageIds.get(j), where j counts the matches so far.
     * For example, with the response [X (not listed), A, B], A gets index 0 and B gets index 1,
     * whatever their names. More matches than needImageIds has entries (13) would make get throw
     * IndexOutOfBoundsException. A null result leaves datas, the cache and the adapter untouched.
     */
    final void handleResponse(List<ClassBean>  result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    datas.clear();
                    int j = 0;
                    for(int i = 0;i<result.size(); i++){
                        if(needNames.contains(result.get(i).getDescr())){
                            result.get(i).setImageId(needImageIds.get(j));
                            datas.add(result.get(i));
                            j++;
                        }
                    }
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }
    /**
     * The seven entries take image indexes 0 to 6, which line up with the first seven ids added in
     * initNeedNameAndIds. needImageIds must already hold those ids, or get(0) throws.
     */
    private void initData() {
        datas.add(new ClassBean("dlt","超级大乐透","每周一、三、六的20:30开奖",needImageIds.get(0)));
        datas.add(new ClassBean("fc3d","福彩3d","每天的21:20开奖",needImageIds.get(1)));
        datas.add(new ClassBean("pl3","排列3","每天的20:30开奖",needImageIds.get(2)));
        datas.add(new ClassBean("pl5","排列5","每天的20:30开奖",needImageIds.get(3)));
        datas.add(new ClassBean("qlc","七乐彩","每周一、三、五的21:15开奖",needImageIds.get(4)));
        datas.add(new ClassBean("qxc","七星彩","每周二、五、日的20:30开奖",needImageIds.get(5)));
        datas.add(new ClassBean("ssq","双色球","每周二、四、日的21:15开奖",needImageIds.get(6)));
    }
    /**
     * Passes the page URL as "webUrl" and the heading as "article_title" to ZXSCWebViewActivity.
     */
    final void startGoToActivity(String url,String title){
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }
    /**
     * Builds the same intent extras as startGoToActivity; the llItem0 trend-chart shortcut uses
     * this one.
     */
    final void startGoToZSTActivity(String url,String title){
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }

    /**
     * banner
     */
    BGABanner.Adapter<ImageView, String> adapterBanner = new BGABanner.Adapter<ImageView, String>() {
        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
            // Glide loads the URL into the banner item with no transition and fit-center scaling,
            // and keeps it in the disk cache. A thumbnail at a tenth of the target size shows
            // while the full image loads.
            Glide.with(itemView.getContext())
                    .load(model)
                    .dontAnimate()//禁止动画
                    .fitCenter()//对应android:scaleType="fitCenter"
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f)
                    .into(itemView);
        }
    };

    /**
     * Steps i by 2 while i < size-1, so only complete pairs make rows and an odd trailing entry is
     * skipped. For example, 6 entries (3 articles) give i = 0, 2, 4, which is 3 rows. An empty
     * list makes the bound -1, so no rows are made.
     */
    private void msgScroll() {
        View view = null;
        views.clear();
        for (int i = 0; i < dataScroll.size()-1; i+=2) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.lotteryresults_orange_voice_textview, null);
            TextView tvTitle = view.findViewById(R.id.msg0);
            TextView tvContent = view.findViewById(R.id.msg1);

            tvTitle.setText(dataScroll.get(i).toString());
            tvContent.setText(dataScroll.get(i+1).toString());

            views.add(view);
        }
    }

    /**
     * Multiplies by the display density without rounding; 40 dp at density 3.0 returns 120.0f.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
    /**
     * 查询数据
     */
    public void queryData() {
        // Asks for at most three articles whose type equals the string "1", skipping none. The "-"
        // prefix sorts by createdAt descending, so the newest come first.
        BmobQuery<_Article> query = new BmobQuery<_Article>();

        query.setSkip(0);
        query.setLimit(3);
        query.addWhereEqualTo("type", "1");
        query.order("-createdAt");

        query.findObjects(getActivity(), new FindListener<_Article>() {
            @Override
            public void onError(int code, String msg) {
                // A failure is only logged; dataScroll and views keep whatever they held before.
                LogUtil.d("test", "查询失败");
            }

            @Override
            public void onSuccess(List<_Article> list) {
                // The callback can arrive after the fragment is detached, and dealData's getString
                // call needs an attached fragment.
                if (!isAdded()) {
                    return;
                }
                dealData(list);
            }
        });
    }

    final void dealData(List<_Article> data){
        // A null list keeps the previous dataScroll and cache. Each article adds exactly two
        // entries, title then source, which is the even pairing msgScroll expects.
        if(data != null){
            CacheManager.HomeArticle.set(data);
            dataScroll.clear();
            for(_Article item:data){
                dataScroll.add(item.getTitle());
                // Each article's source is formatted through the str_for_number string resource.
                dataScroll.add(getString(R.string.str_for_number,item.getArticleForm()));
            }
            msgScroll();
        }
    }

    /**
     * Returns the cached article list, or null when nothing is cached.
     */
    private List<_Article>getArticle(){
        if(CacheManager.HomeArticle.get() != null){
            return CacheManager.HomeArticle.get();
        }
        return null;
    }
    /**
     * Returns the cached category list, or null when nothing is cached.
     */
    private List<ClassBean>getClassBean(){
        if(CacheManager.ClassBean.get() != null){
            return CacheManager.ClassBean.get();
        }
        return null;
    }

    /**
     * handleResponse keeps only response items whose descr appears in needNames. needImageIds is
     * indexed by match order, not by name.
     */
    List<String> needNames = new ArrayList<>();
    List<Integer> needImageIds = new ArrayList<>();

    private void getAllTypeData(){
        // The request is tagged with this fragment, so OkGo can cancel it by tag. On success, the
        // result list inside the body's showapi_res_body goes to handleResponse; errors take no
        // action.
        OkGo
                .<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(),true) {

                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        handleResponse(response.body().showapi_res_body.getResult());
                    }
                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                    }
                });
    }
    private void initNeedNameAndIds(){
        // Category names come from the arrays_all_class_name string array and are appended to
        // needNames.
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.arrays_all_class_name));
        needNames.addAll(names);
        // needImageIds is cleared before refilling, so it ends with exactly 13 ids. The first
        // seven follow initData's order, then come qh, sd, sh, dlt_more and default_icon twice.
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
