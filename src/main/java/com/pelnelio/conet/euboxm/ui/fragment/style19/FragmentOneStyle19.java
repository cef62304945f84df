/*
 * Builds a home screen fragment: it sizes the title bar under the status bar, loads five round
 * shortcut icons and wires tiles that open QureListActivity with a type code, KJGridActivity, or
 * ZXSCWebViewActivity with a URL and title. On each resume the banner is reset to one local image,
 * and loadData queries the three newest articles with Bmob and turns them into a vertical marquee
 * via dealData and msgScroll. A separate OkGo path fetches a category list and filters it against
 * resource names, caching the result. needNames and needImageIds must be filled before initData or
 * handleResponse reads them by index.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style19;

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
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle19Binding;
import com.pelnelio.conet.euboxm.net.bean.BannerModel;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.HomeBanner;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.activity.QureListActivity;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.ui.style12.KJGridActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;
import com.pelnelio.conet.euboxm.view.UPMarqueeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuo.biao.library.util.LogUtil;

public class FragmentOneStyle19 extends BaseFragment {
	private static final String TAG = "FindFragment";
	private static final String URL_ZJCX = "https://m.500.com/info/index.php?c=zhongjiang&a=dlt&from=";
	/**
	 * Holds alternating entries, an article title and then its source line, so its size is twice
	 * the article count.
	 */
	private List<String> dataScroll = new ArrayList<String>();//存放滚动文字
	List<View> views = new ArrayList<>();//在msgScroll()方法中使用，用于存放自定义View
	private View mView;
	/**
	 * Source of banner URLs; loadBanner only uses its size to decide autoplay.
	 */
	private List<HomeBanner> banners = new ArrayList<>();
	/**
	 * Shared by initData, handleResponse and CacheManager.ClassBean; handleResponse clears and
	 * refills it in place.
	 */
	List<ClassBean> datas = new ArrayList<>();
	HomeRecyclerViewAdapterStyle20 adapter;
	private Handler handler = new Handler();
	/**
	 * Parallel to needImageIds only by match order: the k-th matched category gets the k-th image
	 * id, whatever its index in needNames.
	 */
	List<String> needNames = new ArrayList<>();//需要展示的彩票名称
	List<Integer> needImageIds = new ArrayList<>();//需要展示的图片
	FragmentOneStyle19Binding binding;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params in the root of the layout are not applied
		// from a container.
		mView =  inflater.inflate(R.layout.fragment_one_style19,null);
		binding = FragmentOneStyle19Binding.bind(mView);
		return mView;
	}


	public static FragmentOneStyle19 getInstance() {
		return new FragmentOneStyle19();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the screen resets the banner data and autoplay
		// flag.
		loadBanner();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		// Title height is the status bar height plus 56dp; for example a 72px status bar at
		// density 3 gives 72 + 168 = 240px.
		int titleHeight = StatusBarUtil.getStatusBarHeight(getActivity()) + ScreenUtil.dip2px(getActivity(), 56.0f);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
		// Top padding equal to the status bar height keeps the title text below the status bar
		// while the bar itself extends under it.
		binding.tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
		binding.tvTitle.setLayoutParams(layoutParams);
		// Size in pixels for the five round shortcut icons loaded below.
		int headLength = DisplayUtil.getInstance(getActivity()).dip2px(80);
		DisplayUtil.getInstance(getActivity()).dip2px(60);
		DisplayUtil.getInstance(getActivity()).dip2px(40);
		binding.asv1.loadUrlHeadRound("drawable://" + R.drawable.fragment_one_item_top_icon1, headLength);
		binding.asv2.loadUrlHeadRound("drawable://" + R.drawable.fragment_one_item_top_icon2, headLength);
		binding.asv3.loadUrlHeadRound("drawable://" + R.drawable.fragment_one_item_top_icon3, headLength);
		binding.asv4.loadUrlHeadRound("drawable://" + R.drawable.fragment_one_item_top_icon4, headLength);
		binding.asv5.loadUrlHeadRound("drawable://" + R.drawable.fragment_one_item_top_icon5, headLength);
		binding.llItemHzfx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent toQureList = new Intent(getActivity(),
						QureListActivity.class);
				toQureList.putExtra("titleName",
						getString(R.string.fragment_one_three_title));
				// QureListActivity gets the title to show and a type code; the tiles use codes 1
				// to 5, with llItem2 below using 1.
				toQureList.putExtra("type", 2);
				startActivity(toQureList);
			}
		});
		binding.llItem2Jzfx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent toQureList = new Intent(getActivity(),
						QureListActivity.class);
				toQureList.putExtra("titleName",
						getString(R.string.fragment_one_four_title));
				toQureList.putExtra("type", 3);
				startActivity(toQureList);
			}
		});
		binding.llItemJzys.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent toQureList = new Intent(getActivity(),
						QureListActivity.class);
				toQureList.putExtra("titleName",
						getString(R.string.fragment_one_five_title));
				toQureList.putExtra("type", 4);
				startActivity(toQureList);
			}
		});
		binding.llItemHmpl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent toQureList = new Intent(getActivity(),
						QureListActivity.class);
				toQureList.putExtra("titleName",
						getString(R.string.fragment_one_six_title));
				toQureList.putExtra("type", 5);
				startActivity(toQureList);
			}
		});
		binding.llItem1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The only tile that opens an activity without extras.
				Intent intent = new Intent(getActivity(), KJGridActivity.class);
				startActivity(intent);
			}
		});
		binding.llItem2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent toQureList = new Intent(getActivity(),
						QureListActivity.class);
				toQureList.putExtra("titleName",
						getString(R.string.fragment_one_two_title));
				toQureList.putExtra("type", 1);
				startActivity(toQureList);
			}
		});
		binding.llItem3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGoToZSTActivity("http://data.zhcw.com/h5/app/sucha.php?action=kssc", "走势图");
			}
		});
		binding.llItem4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGoToActivity(URL_ZJCX, "中奖结果查询");
			}
		});
		binding.llItem5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGoToActivity("http://8.78500.cn/3d/hz.html", "号码预测");
			}
		});
		binding.homeBanner.setDelegate(new BGABanner.Delegate() {
			@Override
			public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {

			}
		});
		binding.ivSg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGoToActivity("http://m.zhcw.com/tiyan/ggl/xsjx/", "喜上加喜试刮奖游戏");
			}
		});
	}

	/**
	 * Uses the same extra keys as startGoToActivity and opens the same ZXSCWebViewActivity.
	 */
	final void startGoToZSTActivity(String url, String title) {
		Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
		intent.putExtra("webUrl", url);
		intent.putExtra("article_title", title);
		startActivity(intent);
	}

	@Override
	public void loadData() {
		// The article query is started here; the banner is handled separately in onResume.
		queryData();
	}

	@Override
	public void initAttrs() {

	}

	BGABanner.Adapter<ImageView, String> adapterBanner = new BGABanner.Adapter<ImageView, String>() {

		@Override
		public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
			// Glide first shows a thumbnail at 10% of the full size, then the full image;
			// DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
			Glide.with(itemView.getContext())
					.load(model)
					.dontAnimate()
					.fitCenter()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.thumbnail(0.1f)
					.into(itemView);
		}
	};

	private void loadBanner() {
		// The URL list is built only to count the banners.
		BannerModel bannerModel = new BannerModel();
		bannerModel.imgs = new ArrayList<>();
		for (HomeBanner banner : banners) {
			bannerModel.imgs.add(banner.getUrl());
		}
		// Autoplay is on only when there are at least two URLs; with zero or one the banner stays
		// still.
		binding.homeBanner.setAutoPlayAble(bannerModel.imgs.size() > 1);
		// The banner always shows the single local image, whatever the URLs collected above.
		binding.homeBanner.setData(new int[]{R.mipmap.bg_index_banner});
	}

	/**
	 * 转dp为px
	 *
	 * @param dp
	 * @param context
	 * @return
	 */
	public static float dpToPixels(int dp, Context context) {
		// Density is the ratio of pixels to dp, so 80dp at density 2.75 gives 220.0f.
		float density = context.getResources().getDisplayMetrics().density;
		return dp * density;
	}

	private void getAllTypeData() {
		final String url = "http://route.showapi.com/44-6/";
		String showapi_appid = "YOUR_SHOWAPI_APPID";
		String showapi_sign = "YOUR_SHOWAPI_SIGN";
		// Sends a GET with the app id and sign as query parameters; the tag lets requests tied to
		// this fragment be cancelled together through OkGo.
		OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get(url).tag(this)
				.params("showapi_appid", showapi_appid)
				.params("showapi_sign", showapi_sign)
				.execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
					@Override
					public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
						ShowApiClassResponse<ClassBeanShowApi> clsBeanShowApi = response.body();
						// Passes the category list on to handleResponse, which does the filtering
						// and caching; errors are ignored and datas keeps its content.
						handleResponse(clsBeanShowApi.showapi_res_body.getResult());
					}

					@Override
					public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
					}
				});
	}

	private List<_Article> getArticle() {
		// Returns the cached article list, or null when nothing has been cached.
		return CacheManager.HomeArticle.get() != null ? CacheManager.HomeArticle.get() : null;
	}

	private List<ClassBean> getClassBean() {
		// Returns the cached category list, or null when nothing has been cached.
		return CacheManager.ClassBean.get() != null ? CacheManager.ClassBean.get() : null;
	}

	final void handleResponse(final List<ClassBean> results) {
		// Posted to the Handler created with the fragment, so the list and adapter updates run on
		// that Handler's thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				// A null result leaves datas, the cache and the adapter unchanged.
				if (results != null) {
					datas.clear();
					int k = 0;
					for (int i = 0; i < results.size(); i++) {
						// Only categories whose descr appears in needNames are kept. For example,
						// if results 0 and 3 match, result 0 gets needImageIds[0] and result 3
						// gets needImageIds[1].
						if (needNames.contains(results.get(i).getDescr())) {
							results.get(i).setImageId(needImageIds.get(k));
							datas.add(results.get(i));
							k++;
						}
					}
					// The filtered list is cached before the adapter is told to redraw.
					CacheManager.ClassBean.set(datas);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	private void initData() {
		// Seven default categories take image ids 0 to 6, so needImageIds must already hold at
		// least seven entries.
		datas.add(new ClassBean("dlt", "超级大乐透", "每周一、三、六的20:30开奖", needImageIds.get(0)));
		datas.add(new ClassBean("fc3d", "福彩3d", "每天的21:20开奖", needImageIds.get(1)));
		datas.add(new ClassBean("pl3", "排列3", "每天的20:30开奖", needImageIds.get(2)));
		datas.add(new ClassBean("pl5", "排列5", "每天的20:30开奖", needImageIds.get(3)));
		datas.add(new ClassBean("qlc", "七乐彩", "每周一、三、五的21:15开奖", needImageIds.get(4)));
		datas.add(new ClassBean("qxc", "七星彩", "每周二、五、日的20:30开奖", needImageIds.get(5)));
		datas.add(new ClassBean("ssq", "双色球", "每周二、四、日的21:15开奖", needImageIds.get(6)));
	}

	private void initNeedNameAndIds() {
		List<String> list = Arrays.asList(getResources().getStringArray(R.array.type_code));
		// needNames is appended to, not cleared; a repeated name does not change the contains test
		// in handleResponse.
		needNames.addAll(list);
		//同步图片id
		needImageIds.clear();
		needImageIds.add(R.mipmap.sports_dltjh);
		needImageIds.add(R.mipmap.sports_fc3dinfo);
		needImageIds.add(R.mipmap.sports_p3info);
		needImageIds.add(R.mipmap.sports_p5info);
		needImageIds.add(R.mipmap.sports_qlgc);
		needImageIds.add(R.mipmap.sports_qxc);
		needImageIds.add(R.mipmap.sports_ssq);
		needImageIds.add(R.mipmap.qh);
		needImageIds.add(R.mipmap.sd);
		needImageIds.add(R.mipmap.sh);
		needImageIds.add(R.mipmap.dlt_more);
		needImageIds.add(R.mipmap.result_every_day);
		needImageIds.add(R.mipmap.result_every_day);
	}

	private void msgScroll() {
		// Old marquee views are dropped so each call shows only the current dataScroll pairs.
		views.clear();
		// dataScroll holds title/source pairs, so the loop steps by two and builds one marquee view
		// per pair. For example, 3 articles give 6 entries and 3 views. An odd trailing entry is
		// skipped, and an empty list gives no views.
		for (int i = 0; i < dataScroll.size()-1; i = i + 2) {
			//设置滚动样式
			View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.element_up_vertical_marquee, null);
			TextView tv1 = view1.findViewById(R.id.tv_title);
			TextView tv2 = view1.findViewById(R.id.tv_time);
			tv1.setText(dataScroll.get(i).toString());
			tv2.setText(dataScroll.get(i+1).toString());
			views.add(view1);
		}
		//设置滚动的单击事件
		binding.updateViewMsg.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View view) {
				Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
				intent.putExtra("webUrl", "http://m.zhcw.com/zixun/");
				intent.putExtra("article_title", "每日资讯");
				startActivity(intent);
			}
		});
		//设置滚动视图
		binding.updateViewMsg.setViews(views);
	}

	/**
	 * 展示实体类数据
	 *
	 * @param data
	 */
	final void dealData(List<_Article> data) {
		// A null list changes nothing, so the previous marquee and cache stay; an empty list
		// clears the marquee.
		if (null != data) {
			// Caches the raw list so getArticle can return it later.
			CacheManager.HomeArticle.set(data);
			dataScroll.clear();
			for (_Article article : data) {
				dataScroll.add(article.getTitle());
				// Two entries are added per article, title first and then source, which is the
				// pairing msgScroll expects.
				dataScroll.add(getString(R.string.create_timer, article.getArticleForm()));
			}
			// Rebuilds the marquee views from the pairs just added.
			msgScroll();
		}
	}

	/**
	 * 查询数据
	 */
	public void queryData(){
		BmobQuery<_Article> query = new BmobQuery<>();
		// Skip 0 and limit 3 fetch only the first page of three articles.
		query.setSkip(0);
		query.setLimit(3);
		// Only articles whose type field equals the string "1" are returned.
		query.addWhereEqualTo("type","1");
		// The leading minus sorts by createdAt descending, newest first.
		query.order("-createdAt");
		query.findObjects(getActivity(), new FindListener<_Article>() {
			@Override
			public void onSuccess(List<_Article> list) {
				// The callback can arrive after the fragment is detached; dealData calls
				// getString, which needs an attached fragment.
				if (!isAdded()) {
					return;
				}
				dealData(list);
			}

			@Override
			public void onError(int i, String s) {
				// Failures are only logged, so the marquee keeps whatever it showed before.
				LogUtil.d("test", "查询失败");
			}
		});
	}

	/**
	 * Opens the web activity with the given URL under the extra key webUrl and the title under
	 * article_title.
	 */
	final void startGoToActivity(String url, String title) {
		Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
		intent.putExtra("webUrl", url);
		intent.putExtra("article_title", title);
		startActivity(intent);
	}
}
