/*
 * Shows lottery draw types as a single-column list, each row opening the draw-result screen for
 * its type. loadData requests the ShowAPI type list, and the success callback hands the result to
 * handleResponse. handleResponse rebuilds datas on the main thread, assigns icons, stores the list
 * in CacheManager and notifies the adapter. datas is shared with KJListAdapter by reference, so it
 * is only cleared and refilled. onCreate prepares the binding and the needNames/needImageIds
 * lookups before calling super.onCreate.
 */
package com.pelnelio.conet.euboxm.ui.style12;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
 * 彩票开奖 - 列表
 *
 * Same filtering and cache rules as KJGridActivity; only the layout manager and the title back
 * button differ.
 */
public class KJListActivity extends BaseActivity{

    private static final String TAG = "FindFragment";

	ActFItemOneBinding binding;

    private ClassBean classBean;
    private View mView;
    /**
     * The adapter and the click listener both read this exact list object, so its contents change
     * in place and the field is never reassigned.
     */
    List<ClassBean> datas = new ArrayList<>();

	KJListAdapter adapter;

	/**
	 * Bound to the looper of the thread that constructs the activity, the main thread, so posted
	 * work runs on the UI thread.
	 */
	private Handler handler = new Handler();

	/**
	 * Names from R.array.lis_need_name pick which entries get a dedicated icon; needImageIds
	 * supplies those icons in match order.
	 */
	List<String> needNames = new ArrayList<>();
	List<Integer> needImageIds = new ArrayList<>();

	/**
	 * The request carries this activity as its tag; success feeds handleResponse, while the empty
	 * onError leaves the current list showing.
	 */
	private void getAllTypeData() {

        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(this, true) {

                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        // The payload sits in showapi_res_body; a null result list is skipped
                        // later in handleResponse.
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
                // Clearing happens only inside this check, so a null result leaves the shown list
                // and cache as they were.
                if (classBeans != null) {
                    datas.clear();
                    // index moves only on a match, so for example the third matched entry gets
                    // needImageIds.get(2), icon_shishicai, whatever its response position.
                    int index = 0;
                    for (int i = 0; i < classBeans.size(); i++) {
                        if (needNames.contains(classBeans.get(i).getDescr())) {

                            classBeans.get(i).setImageId(needImageIds.get(index));
                            datas.add(classBeans.get(i));
							index ++;
                        } else {

                            // Unmatched entries survive only at response positions 0 to 23 and
                            // only when their code is not zcbqc; each gets needImageIds.get(8),
                            // icon_caiwu. An unmatched entry at position 24 or later is dropped.
                            if (i < 24) {
                                if (!classBeans.get(i).code.equals("zcbqc")) {
                                    classBeans.get(i).setImageId(needImageIds.get(8));
                                    datas.add(classBeans.get(i));
                                }
                            }
                        }

                    }

                    // The filtered list is cached, then notifyDataSetChanged redraws all rows
                    // since the whole list was rebuilt.
                    CacheManager.ClassBean.set(datas);
					adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Runs once from onCreate; needNames is not cleared before adding, needImageIds is, and the
     * add order maps match number to icon.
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
		// Done ahead of super.onCreate because initAttrs uses binding.rvQureList, initViews uses
		// binding.tvTitle, and handleResponse uses the lookup lists.
		binding = DataBindingUtil.setContentView(this,R.layout.act_f_item_one);

        initNeedNameAndIds();
        super.onCreate(savedInstanceState);
    }

	@Override
    public void initAttrs() {

		// datas is handed over by reference, so notifyDataSetChanged is enough to show a rebuilt
		// list.
		adapter = new KJListAdapter(this, datas);

        // Vertical single-column layout, one row per draw type.
        LinearLayoutManager manager = new LinearLayoutManager(this);

        binding.rvQureList.setLayoutManager(manager);
        // 为RecycleView 设置适配器
        binding.rvQureList.setAdapter(adapter);

        adapter.setRecycleViewItemClickListener(new RecycleViewItemClickListener() {
            @Override
            public void OnItemOnclick(View v, int position) {
                // Skips a position that no longer exists in datas, such as a tag left on a row
                // bound before the list shrank.
                if (datas != null && datas.size() > position) {
                    ClassBean classBean = datas.get(position);
                    // The result screen is told only the description and code, through the bundle
                    // from buildBundle.
                    TicketType ticketType = new TicketType();
                    ticketType.descr = classBean.getDescr();
                    ticketType.code = classBean.getCode();
                    LaunchUtil.launchActivity(KJListActivity.this, OpenResultActivity.class, OpenResultActivity.buildBundle(ticketType));
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title's left button only finishes this activity.
        binding.tvTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        }

    @Override
    public void loadData() {

		// Every call requests the list again and rebuilds datas from the new result.
		getAllTypeData();

    }

}
