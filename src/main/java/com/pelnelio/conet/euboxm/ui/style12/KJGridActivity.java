/*
 * Shows lottery draw types in a two-column grid and opens the draw-result screen for the tapped
 * one. loadData requests the ShowAPI type list, and the success callback passes the result to
 * handleResponse. handleResponse rebuilds datas on the main thread, gives each kept entry an icon,
 * stores the list in CacheManager and notifies the adapter. datas is the same list object
 * KJGridAdapter holds, so it is only cleared and refilled, never replaced. onCreate builds the
 * binding and the needNames/needImageIds lookups before super.onCreate runs.
 */
package com.pelnelio.conet.euboxm.ui.style12;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.OpenResultActivity;
import cn.velvalix.ticketsystem.utils.LaunchUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.listener.RecycleViewItemClickListener;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.ActFItemOneBinding;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 彩票开奖 - 表格
 */
public class KJGridActivity extends BaseActivity{

    private static final String TAG = "FindFragment";

	ActFItemOneBinding binding;

    private ClassBean classBean;
    private View mView;
    /**
     * Shared by reference with the adapter and read by position in the click listener, so
     * handleResponse edits it in place instead of assigning a new list.
     */
    List<ClassBean> datas = new ArrayList<>();

	KJGridAdapter adapter;

	/**
	 * Created while the activity is constructed, so it posts to the main thread's looper;
	 * handleResponse relies on this to change datas and the adapter on the UI thread.
	 */
	private Handler handler = new Handler();

	/**
	 * Descriptions that earn a dedicated icon, loaded from R.array.lis_need_name; needImageIds
	 * holds the icons handed out in order to the matching entries.
	 */
	List<String> needNames = new ArrayList<>();
	List<Integer> needImageIds = new ArrayList<>();

	/**
	 * Tags the request with this activity, and sends the parsed body to handleResponse; onError is
	 * empty, so a failed request leaves datas, the cache and the grid as they were.
	 */
	private void getAllTypeData() {

        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(this, true) {

                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        // showapi_res_body carries the payload, and a null result list from it is
                        // ignored inside handleResponse.
                        ClassBeanShowApi classBeanShowApi = response.body().showapi_res_body;

                        handleResponse(classBeanShowApi.getResult());
                    }

                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                    }

                });
    }

    /**
     * 可以干: 缓存数据
     * @param classBeans
     */
	final void handleResponse(final List<ClassBean> classBeans) {
        // 处理返回的内容

        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null result keeps the previous list and cache untouched, because clearing only
                // happens inside this check.
                if (classBeans != null) {
                    datas.clear();
                    // index counts matched entries only, so the nth entry whose description is in
                    // needNames gets needImageIds.get(n); for example, matches at response
                    // positions 3 and 27 get ball_green and ball_blue.
                    int index = 0;
                    for (int i = 0; i < classBeans.size(); i++) {
                        if (needNames.contains(classBeans.get(i).getDescr())) {

                            classBeans.get(i).setImageId(needImageIds.get(index));
                            datas.add(classBeans.get(i));
							index ++;
                        } else {

                            // Unmatched entries are kept only among the first 24 response
                            // positions, and never when the code is zcbqc; all of them share
                            // needImageIds.get(8), which is icon_caiwu. In a 30-entry response,
                            // unmatched entries at positions 24 to 29 are dropped, and kept
                            // entries stay in response order.
                            if (i < 24) {
                                if (!classBeans.get(i).code.equals("zcbqc")) {
                                    classBeans.get(i).setImageId(needImageIds.get(8));
                                    datas.add(classBeans.get(i));
                                }
                            }
                        }

                    }

                    // The cache gets the filtered, icon-tagged list, not the raw response;
                    // notifyDataSetChanged then redraws every cell because items were removed and
                    // re-added.
                    CacheManager.ClassBean.set(datas);
					adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Called once from onCreate; needNames is appended to without clearing, while needImageIds is
     * cleared first, and the order of the adds decides which icon each matched entry gets.
     */
    private void initNeedNameAndIds() {

		String[] arrayName = getResources().getStringArray(R.array.lis_need_name);
		needNames.addAll(Arrays.asList(arrayName));

		needImageIds.clear();
        needImageIds.add(R.drawable.ball_green);
        needImageIds.add(R.drawable.ball_blue);
        needImageIds.add(R.drawable.icon_shishicai);
        needImageIds.add(R.drawable.icon_11x5);
        needImageIds.add(R.drawable.icon_fucai3d);
        needImageIds.add(R.drawable.icon_pc28);
        needImageIds.add(R.drawable.icon_ssq);
        needImageIds.add(R.drawable.icon_konglong);
        needImageIds.add(R.drawable.icon_caiwu);
        needImageIds.add(R.drawable.icon_xccc);
        needImageIds.add(R.drawable.icon_gannei);
        needImageIds.add(R.drawable.icon_gannei);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The binding and lookups are set before super.onCreate, because initAttrs reads
		// binding.rvQureList and handleResponse reads needNames and needImageIds.
		binding = DataBindingUtil.setContentView(this,R.layout.act_f_item_one);

        initNeedNameAndIds();
        super.onCreate(savedInstanceState);
    }

	@Override
    public void initAttrs() {

		// The adapter receives datas itself, so later in-place changes appear after
		// notifyDataSetChanged.
		adapter = new KJGridAdapter(this, datas);

        GridLayoutManager manager = new GridLayoutManager(this, 2);

        binding.rvQureList.setLayoutManager(manager);
        // 为RecycleView 设置适配器
        binding.rvQureList.setAdapter(adapter);

        adapter.setRecycleViewItemClickListener(new RecycleViewItemClickListener() {
            @Override
            public void OnItemOnclick(View v, int position) {
                // Ignores positions outside datas, such as a tag left on a cell bound before datas
                // shrank.
                if (datas != null && datas.size() > position) {
                    ClassBean classBean = datas.get(position);
                    // Only the description and code reach OpenResultActivity, packed by
                    // buildBundle into the launch bundle.
                    TicketType ticketType = new TicketType();
                    ticketType.descr = classBean.getDescr();
                    ticketType.code = classBean.getCode();
                    LaunchUtil.launchActivity(KJGridActivity.this, OpenResultActivity.class, OpenResultActivity.buildBundle(ticketType));
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        }

    @Override
    public void loadData() {

		// Each call fetches again and rebuilds datas from scratch.
		getAllTypeData();

    }

}
