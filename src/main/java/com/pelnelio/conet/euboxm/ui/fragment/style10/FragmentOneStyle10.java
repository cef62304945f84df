/*
 * Home screen fragment: a title bar padded below the status bar, five shortcut entries, a banner
 * and a scrolling message strip. The base class hooks drive it. initViews sizes the title and
 * wires the shortcut clicks. loadData fetches the three newest type "1" articles from Bmob, and
 * dealData caches them and flattens them into title/date pairs that msgScroll turns into marquee
 * rows. Each onResume resets the banner to one local image. A separate category path fills
 * needNames and needImageIds, then handleResponse filters a fetched lottery list against those
 * names and caches the matches.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style10;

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
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle10Binding;
import com.pelnelio.conet.euboxm.net.bean.BannerModel;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.HomeBanner;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.activity.QureListActivity;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.ui.style12.KJListActivity;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;
import com.pelnelio.conet.euboxm.view.UPMarqueeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuo.biao.library.util.LogUtil;

/**
 *首页
 */
public class FragmentOneStyle10 extends BaseFragment{

  /**
   * Inflated root, kept so onCreateView can bind to it and return it.
   */
  private View                                            mView;
  FragmentOneStyle10Binding binding;
  HomeRecyclerViewAdapterStyle20                                 adapter;
  /**
   * Flattened pairs: each even index holds an article title and the next odd index its formatted
   * date line; msgScroll reads them two at a time.
   */
  private List<String> dataScroll = new ArrayList<>();//信息滚动view数据
  /**
   * One inflated row per title/date pair, rebuilt on every msgScroll call.
   */
  List<View> views =  new ArrayList<>();
  /**
   * Only the URLs are read, in loadBanner, where their count decides autoplay.
   */
  private List<HomeBanner>                                banners                  = new ArrayList<>();
  List<ClassBean> datas = new ArrayList<>();
  private static final String                              TAG = "FindFragment";
  /**
   * Bound to the looper of the thread that built the fragment; handleResponse posts to it so the
   * category list and adapter change on that thread.
   */
  private Handler handler = new Handler();
  /**
   * Names matched against each fetched ClassBean description in handleResponse.
   */
  List<String>needNames = new ArrayList<>();
  /**
   * Image IDs handed out in match order, not looked up by name position.
   */
  List<Integer>needImageIds = new ArrayList<>();

  /**
   * Returns a fresh instance with no arguments on every call.
   */
  public static FragmentOneStyle10 getInstance() {
    return new FragmentOneStyle10();
  }

  /**
   * Unrounded conversion, e.g. 10 dp at density 3.0 gives 30.0f.
   */
  public static float dpToPixels(int dp, Context context) {
    return dp * context.getResources().getDisplayMetrics().density;
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
    // Inflated with a null parent, so the root's own layout_ attributes are not applied against
    // the container.
    mView = inflater.inflate(R.layout.fragment_one_style10, null);
    binding= FragmentOneStyle10Binding.bind(mView);
    return mView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

  }

  /**
   * 需要显示的彩种图片的ID和名称，跟后台关联
   */
  private void initNeedNameAndIds() {
    List<String> list = Arrays.asList(getResources().getStringArray(R.array.lotterys));
    needNames.addAll(list);
    // Cleared first so repeated calls keep exactly the thirteen IDs added below, in the order
    // handleResponse assigns them.
    needImageIds.clear();
    needImageIds.add( R.mipmap.bg_1_dlt);//大乐透
    needImageIds.add( R.mipmap.bg_4_fc3d);//福彩3D
    needImageIds.add( R.mipmap.bg_5_pl3);//排列三
    needImageIds.add( R.mipmap.bg_6_pl5);//排列五
    needImageIds.add( R.mipmap.bg_7_qlc);//七乐彩
    needImageIds.add( R.mipmap.bg_8_qxc);//七星彩
    needImageIds.add( R.mipmap.bg_16_ssq);//双色球
    needImageIds.add( R.mipmap.bg_7_jczq);//竞彩足球
    needImageIds.add( R.mipmap.bg_8_jclq);//竞彩篮球
    needImageIds.add( R.mipmap.bg_12_rxjo);//足彩九场
    needImageIds.add( R.mipmap.bg_2_sfc);//足彩胜负彩
    needImageIds.add( R.mipmap.public_ic_game);//合买广场
    needImageIds.add( R.mipmap.public_ic_game);//统计结果
  }

  @Override
  public void initAttrs() {

  }

  /**
   * 初始化控件及点击事件
   * @param savedInstanceState
   */
  @Override
  public void initViews(Bundle savedInstanceState) {
    // Status bar height plus 56 dp, e.g. 72 px + 168 px at density 3.0 = 240 px; the top padding
    // below then pushes the title text under the status bar.
    int titleHeight = StatusBarUtil.getStatusBarHeight(getActivity())+ ScreenUtil.dip2px(getActivity(), 56.0f);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
    binding.tvTitle.setPadding(0,StatusBarUtil.getStatusBarHeight(getActivity()),0,0);
    binding.tvTitle.setLayoutParams(params);
    // Passed as the size argument to each loadUrlHeadRound call.
    int w = DisplayUtil.getInstance(getActivity()).dip2px(80);
    int h = DisplayUtil.getInstance(getActivity()).dip2px(60);

    binding.asv1.loadUrlHeadRound("drawable://" + R.mipmap.icon_kj, w);
    binding.asv2.loadUrlHeadRound("drawable://" + R.mipmap.icon_sk, w);
    binding.asv3.loadUrlHeadRound("drawable://" + R.mipmap.icon_zst, w);
    binding.asv4.loadUrlHeadRound("drawable://" + R.mipmap.icon_zjcx, w);
    binding.asv5.loadUrlHeadRound("drawable://" + R.mipmap.icon_smh, w);

    binding.llItem1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent goTo = new Intent(getActivity(), KJListActivity.class);
        startActivity(goTo);
      }
    });
    // Opens the query list with a title extra and type 1.
    binding.llItem2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent goTo = new Intent(getActivity(), QureListActivity.class);
        goTo.putExtra("titleName", getString(R.string.shuke));
        goTo.putExtra("type",1);
        startActivity(goTo);
      }
    });
    binding.llItem3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // startGoToZSTActivity opens the same web activity with the same extras as
        // startGoToActivity.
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
        Intent goTo = new Intent(getActivity(), FItemFiveActivity.class);
        startActivity(goTo);

      }
    });
    // The delegate body is empty, so banner taps open nothing.
    binding.homeBanner.setDelegate(new BGABanner.Delegate() {
      @Override
      public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
      }
    });
    binding.ivSg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startGoToActivity("http://m.zhcw.com/tiyan/ggl/xsjx/", "喜上加喜试刮奖游戏");
      }
    });
  }
  /**
   * Loads each banner model as an image URL, showing a one-tenth-size thumbnail first and caching
   * both source and transformed images on disk.
   */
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
   * Opens the web view activity with the page URL and the title shown for it.
   */
  final void startGoToActivity(String url, String article_title) {
    Intent goTo = new Intent(getActivity(), ZXSCWebViewActivity.class);
    goTo.putExtra("webUrl", url);
    goTo.putExtra("article_title", article_title);
    startActivity(goTo);
  }
  final void startGoToZSTActivity(String url, String article_title) {
    Intent goTo = new Intent(getActivity(), ZXSCWebViewActivity.class);
    goTo.putExtra("webUrl", url);
    goTo.putExtra("article_title", article_title);
    startActivity(goTo);
  }
  /**
   * 加载数据
   */
  @Override
  public void loadData() {
    // Article query only; the banner loads separately in onResume.
    queryData();
  }
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the banner is reset each time the fragment returns to view.
    loadBanner();
  }
  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Page opened by the fourth shortcut entry.
   */
  private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";
  /**
   * The URL list is built only to count it. With zero or one URL autoplay is off, and setData
   * always shows the single local banner image whatever the URLs are.
   */
  private void loadBanner() {
    BannerModel bm = new BannerModel();
    bm.imgs = new ArrayList<>();
    for (HomeBanner banner : banners) {
      bm.imgs.add(banner.getUrl());
    }
    binding.homeBanner.setAutoPlayAble(bm.imgs.size() > 1);
    binding.homeBanner.setData(new int[]{R.mipmap.bg_style10_banner});
  }
  /**
   * 查询文章列表。
   */
  public void queryData() {
    // Skip 0 and limit 3 with descending createdAt return the three newest articles whose type
    // equals the string "1".
    BmobQuery<_Article> query = new BmobQuery<>();
    // 设置跳过的条数
    query.setSkip(0);

    // 设置返回多少条
    query.setLimit(3);
    query.addWhereEqualTo("type", "1");
    query.order("-createdAt");
    query.findObjects(getActivity(), new FindListener<_Article>() {
      @Override
      public void onSuccess(List<_Article> object) {
        // The result can arrive after the fragment has detached; dealData calls getString, which
        // throws IllegalStateException when the fragment is not attached.
        if (!isAdded()) {
          return;
        }
        dealData(object);
      }

      @Override
      public void onError(int code, String msg) {
        // Failure is only logged; the marquee keeps whatever it showed before.
        LogUtil.d("test", "查询失败");
      }
    });
  }

  /**
   * 缓存文章并刷新滚动消息
   * @param list
   */
  final void dealData(List<_Article> list) {
    // A null list changes nothing. An empty list empties the cache and leaves the marquee with no
    // rows.
    if (list != null) {
      CacheManager.HomeArticle.set(list);
      dataScroll.clear();
      for (_Article datum : list) {
        dataScroll.add(datum.getTitle());
        // Date line built from the scope_date format string and the article's getArticleForm
        // value.
        dataScroll.add(getString(R.string.scope_date,datum.getArticleForm()));
      }
      msgScroll();
    }
  }

  /**
   * Returns the cached article list, or null when none is cached.
   */
  private List<_Article> getArticle() {
    return CacheManager.HomeArticle.get() != null ? CacheManager.HomeArticle.get() : null;
  }

  private List<ClassBean> getClassBean() {
    return CacheManager.ClassBean.get() != null ? CacheManager.ClassBean.get() : null;
  }

  private void msgScroll(){
    views.clear();
    // The bound is size-1 and the step is 2, so six entries give rows at i = 0, 2, 4. An odd
    // trailing entry would be dropped rather than read out of range.
    for(int i = 0;i<(dataScroll.size()-1);i+=2){
      View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_text_view, null);
      TextView tv1 = view1.findViewById(R.id.tv_1);
      TextView tv2 = view1.findViewById(R.id.tv_2);
      tv1.setText(dataScroll.get(i).toString());
      tv2.setText(dataScroll.get(i+1).toString());
      views.add(view1);
    }
    // Every row opens the same news page whatever its position.
    binding.updateViewMsg.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
      @Override
      public void onItemClick(int position, View view) {
        Intent goTo = new Intent(getActivity(), ZXSCWebViewActivity.class);
        goTo.putExtra("webUrl", "http://m.zhcw.com/zixun/");
        goTo.putExtra("article_title", "每日资讯");
        startActivity(goTo);
      }
    });
    binding.updateViewMsg.setViews(views);
  }

  // 获取全部彩种数据
  private void getAllTypeData() {
    // tag(this) lets the request be cancelled by this fragment's tag; success unwraps
    // showapi_res_body and passes its result list to handleResponse.
    OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
            .tag(this)
            .params("showapi_appid", "YOUR_SHOWAPI_APPID")
            .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
            .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(),true) {

              @Override
              public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                ClassBeanShowApi responseBody = response.body().showapi_res_body;
                List<ClassBean> types = responseBody.getResult();
                handleResponse(types);
              }

              // Errors are ignored, leaving datas and the cache unchanged.
              @Override
              public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
              }
            });
  }
  final void handleResponse(final List<ClassBean> list) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (list != null) {
          datas.clear();
          int j = 0;
          // Server order is kept and j counts only matches, e.g. if entries 0 and 2 match, entry 0
          // gets needImageIds[0] and entry 2 gets needImageIds[1]. More matches than image IDs
          // makes get(j) throw IndexOutOfBoundsException.
          for (int i = 0; i < list.size(); i++) {//项目所需的是有顺序的，使用循环获取，而不是指定
            if(needNames.contains(list.get(i).getDescr())){
              list.get(i).setImageId(needImageIds.get(j));
              datas.add(list.get(i));
              j++;
            }
          }
          // Caches the filtered list before the adapter is told to redraw.
          CacheManager.ClassBean.set(datas);
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  /**
   * 初始化类别数据
   */
  private void initData() {
    // Seven fixed categories using the first seven image IDs; needImageIds must already be filled
    // or get(0) throws.
    datas.add(new ClassBean("dlt","超级大乐透", "每周一、三、六的20:30开奖",needImageIds.get(0)));//大乐透
    datas.add(new ClassBean("fc3d","福彩3d", "每天的21:20开奖",needImageIds.get(1)));//福彩3D
    datas.add(new ClassBean("pl3","排列3", "每天的20:30开奖",needImageIds.get(2)));//排列三
    datas.add(new ClassBean("pl5","排列5", "每天的20:30开奖",needImageIds.get(3)));//排列五
    datas.add(new ClassBean("qlc","七乐彩", "每周一、三、五的21:15开奖",needImageIds.get(4)));//七乐彩
    datas.add(new ClassBean("qxc","七星彩", "每周二、五、日的20:30开奖",needImageIds.get(5)));//七星彩
    datas.add(new ClassBean("ssq","双色球", "每周二、四、日的21:15开奖",needImageIds.get(6)));//双色球
  }
}
