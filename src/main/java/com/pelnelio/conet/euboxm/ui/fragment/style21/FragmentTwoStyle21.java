/*
 * Fetches a list of categories from a remote endpoint, keeps only those whose description appears
 * in a string-array resource, and shows them in a two-column grid where tapping a cell opens
 * HistoryActivity for that category. onCreate fills the name filter and the icon list before any
 * response can arrive. initAttrs builds the adapter over the shared datas list. loadData starts
 * the request, whose success callback hands the result to handleResponse. handleResponse refills
 * datas in place on the handler's thread, caches it and notifies the adapter, so the adapter must
 * already exist by then.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style21;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.HistoryActivity;
import cn.velvalix.ticketsystem.ui.trendanalysis.ParityTrendActivity;
import cn.velvalix.ticketsystem.utils.LaunchUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.listener.RecycleViewItemClickListener;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle21Binding;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentTwoStyle21 extends BaseFragment {

    /**
     * Shares the datas list object with this fragment, so in-place changes to datas show up after
     * notifyDataSetChanged.
     */
    HomeRecyclerViewAdapterStyle21 adapter;
    /**
     * Refilled in place rather than replaced, because the adapter keeps a reference to this exact
     * list.
     */
    List<ClassBean> datas = new ArrayList<>();
    private static final String TAG = "FindFragment";
    private View mView;
    FragmentTwoStyle21Binding binding;
    private ClassBean classBean;

    //主线程Handler，用于刷新界面
    private Handler handler = new Handler();

    private void getAllTypeData() {
        // Tagging the request with this fragment lets OkGo find it by tag; the success path reads
        // the result list out of showapi_res_body.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        // The result may be null, and handleResponse then leaves the grid and
                        // cache untouched.
                        List<ClassBean> result = response.body().showapi_res_body.getResult();
                        handleResponse(result);
                    }

                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        //请求失败的回调，客户端网络不好，服务器问题都会回调到这里
                    }
                });
    }

    public static FragmentTwoStyle21 getInstance() {
        return new FragmentTwoStyle21();
    }

    /**
     * Keeps only items whose descr is in needNames, in server order, and gives each kept item the
     * icon at the match count j, not at its server position. For example, if items 0, 3 and 5
     * match, they get needImageIds entries 0, 1 and 2. Items after the seventh match get ic_load.
     * The incoming beans are modified by setImageId.
     */
    final  void handleResponse(final List<ClassBean> classBeans) {
        //在主线程里面处理UI
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (classBeans != null) {
                    // Clearing first means a repeated response replaces the grid rather than
                    // appending to it; a null response skips this, so the old rows stay.
                    datas.clear();
                    int j = 0;
                    for (int i = 0; i < classBeans.size(); i++) {
                        if (needNames.contains( classBeans.get(i).getDescr())) {
                            classBeans.get(i).setImageId(needImageIds.get(j));
                            datas.add(classBeans.get(i));
                            j = j + 1;
                        }
                    }
                    // Stores the filtered list in CacheManager.ClassBean before the grid is
                    // refreshed.
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * needNames is appended to without clearing, so a second onCreate adds duplicate names;
     * contains still behaves the same. needImageIds is positional: entry k is the icon for the
     * k-th matched item.
     */
    List<String> needNames = new ArrayList<>();
    List<Integer> needImageIds = new ArrayList<>();

    private void initNeedNameAndIds() {
        String[] nameArray = getResources().getStringArray(R.array.string_array_title_needPDF);
        List<String> names = Arrays.asList(nameArray);
        needNames.addAll(names);
        // Clearing keeps the icon order fixed at these 19 entries even if this method runs again.
        needImageIds.clear();
        needImageIds.add(R.mipmap.class_lotto_icon);
        needImageIds.add(R.mipmap.class_ssc_icon);
        needImageIds.add(R.mipmap.class_lott_icon);
        needImageIds.add(R.mipmap.class_org_icon);
        needImageIds.add(R.mipmap.class_quicklottery_icon);
        needImageIds.add(R.mipmap.class_quickthree_icon);
        needImageIds.add(R.mipmap.ssq);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
        needImageIds.add(R.mipmap.ic_load);
    }

    @Override
    public void initAttrs() {
        adapter = new HomeRecyclerViewAdapterStyle21(getActivity(), datas);

        //设置布局显示方式 GridView方式
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.rvQureList.setLayoutManager(layoutManager);
        binding.rvQureList.setAdapter(adapter);
        // Positions come from the tag the adapter stores at bind time.
        adapter.setRecycleViewItemClickListener(new RecycleViewItemClickListener() {
            @Override
            public void OnItemOnclick(View view, int position) {
                // Ignores a position no longer inside datas, for example after a refresh has
                // shrunk the list.
                if (datas==null||datas.size()<=position){
                    return;
                }
                ClassBean item = datas.get(position);
                TicketType ticketType = new TicketType();
                ticketType.descr = item.getDescr();
                ticketType.code = item.getCode();
                // Passes only the item's descr and code, packed by
                // ParityTrendActivity.buildBundle, to the launched HistoryActivity.
                LaunchUtil.launchActivity(getActivity(), HistoryActivity.class, ParityTrendActivity.buildBundle(ticketType));
            }
        });
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
        getAllTypeData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Resources are reachable here because the fragment is attached before onCreate, so the
        // filter and icons are ready before any response is handled.
        initNeedNameAndIds();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_two_style21, null);
        // binding must be set here before initAttrs uses binding.rvQureList.
        binding = FragmentTwoStyle21Binding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
