/*
 * Shows a list of types fetched from a remote listing endpoint, keeping only those whose names
 * appear in a resource array. onCreate fills the wanted names and a matching list of icon ids.
 * initAttrs sets up the RecyclerView, its adapter and the click handler around datas. loadData
 * starts the request, and its success path calls handleResponse, which rebuilds datas through the
 * handler, caches it and refreshes the adapter, so initAttrs must have run before a response
 * arrives. Tapping a row opens HistoryActivity for that entry's descr and code.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style22;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.listener.RecycleViewItemClickListener;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle22Binding;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.ui.fragment.style20.HomeRecyclerViewAdapterStyle20;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.HistoryActivity;
import cn.velvalix.ticketsystem.ui.trendanalysis.ParityTrendActivity;
import cn.velvalix.ticketsystem.utils.LaunchUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentTwoStyle22 extends BaseFragment {

    private final static String TAG = "FindFragment";
    FragmentTwoStyle22Binding binding;
    HomeRecyclerViewAdapterStyle20 adapter;
    /**
     * Cleared and refilled in place by handleResponse rather than replaced, because initAttrs
     * passes this list to the adapter and the click handler reads it by position.
     */
    List<ClassBean> datas = new ArrayList<>();//当前的数据
    private View mView;

    public FragmentTwoStyle22() {
    }

    private ClassBean classBean;
    /**
     * Bound to the Looper of the thread that constructs the fragment; handleResponse posts its
     * list rebuild and adapter refresh through it.
     */
    private Handler handler = new Handler();
    /**
     * Filled by initNeedNameAndIds; needImageIds is indexed by how many entries have matched so
     * far, not by a name's position in needNames.
     */
    List<String> needNames = new ArrayList<>();
    List<Integer> needImageIds = new ArrayList<>();

    /**
     * 各种彩种接口
     */
    private void getAllTypeData() {
        // The request is tagged with this fragment, so OkGo operations keyed on that tag can find
        // it.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        // Passes only the result list from the response envelope on to
                        // handleResponse.
                        handleResponse(response.body().showapi_res_body.getResult());
                    }

                    // Failures are dropped, so datas and the cache keep whatever the last
                    // successful load left there.
                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {

                    }
                });
    }


    /**
     * A null list changes nothing; otherwise datas keeps only the entries whose descr is in
     * needNames, in the order the server sent them.
     */
    final void handleResponse(final List<ClassBean> classBeans) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (classBeans != null) {
                    datas.clear();
                    // imageCount counts matches, so the nth kept entry gets the nth icon: the
                    // first match gets type_gd_k3, the seventh type_gd_ssl, and the eighth through
                    // nineteenth type_wfc, whatever their names.
                    int imageCount = 0;
                    // keep only the wanted types, giving them icons in order of appearance
                    for (int i = 0; i < classBeans.size(); i++) {
                        if (needNames.contains(classBeans.get(i).getDescr())) {
                            classBeans.get(i).setImageId(needImageIds.get(imageCount++));
                            datas.add(classBeans.get(i));
                        }
                    }
                    // The cached list already carries the icon ids set in the loop above.
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fills both lookup lists before super.onCreate, reading the names from the need_type_name
        // string array.
        initNeedNameAndIds();
        super.onCreate(savedInstanceState);
    }

    /**
     * The order of the ids matters, since handleResponse hands them out by match count: the first
     * seven are type-specific and the remaining twelve all share type_wfc.
     */
    private void initNeedNameAndIds() {
        List<String> nameList = Arrays.asList(getResources().getStringArray(R.array.need_type_name));
        needNames.addAll(nameList);
        needImageIds.clear();
        needImageIds.add(R.mipmap.type_gd_k3);
        needImageIds.add(R.mipmap.type_gs_k3);
        needImageIds.add(R.mipmap.type_gx_k3);
        needImageIds.add(R.mipmap.type_sh_k3);
        needImageIds.add(R.mipmap.type_nm_pkl);
        needImageIds.add(R.mipmap.type_nm_pok);
        needImageIds.add(R.mipmap.type_gd_ssl);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);
        needImageIds.add(R.mipmap.type_wfc);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_two_style22, null);
        // The binding is kept in a field so initAttrs can reach rvQureList.
        binding = FragmentTwoStyle22Binding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initAttrs() {
        // The adapter is built over datas, which stays empty until handleResponse refills it.
        adapter = new HomeRecyclerViewAdapterStyle20(getActivity(), datas);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvQureList.setLayoutManager(layoutManager);
        binding.rvQureList.setAdapter(adapter);
        adapter.setRecycleViewItemClickListener(new RecycleViewItemClickListener() {
            @Override
            public void OnItemOnclick(View view, int position) {
                // Positions at or beyond datas.size() are ignored.
                if (datas != null && datas.size() > position) {
                    ClassBean shownSimpleCaiPiao = datas.get(position);
                    // Only descr and code are copied into the TicketType, which
                    // ParityTrendActivity.buildBundle turns into the extras for HistoryActivity.
                    TicketType typeInfo = new TicketType();
                    typeInfo.descr = shownSimpleCaiPiao.getDescr();
                    typeInfo.code = shownSimpleCaiPiao.getCode();
                    LaunchUtil.launchActivity(getActivity(), HistoryActivity.class, ParityTrendActivity.buildBundle(typeInfo));
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Each call issues a new request, and its results reach the list only through
        // handleResponse.
        getAllTypeData();
    }

    public static FragmentTwoStyle22 getInstance() {
        return new FragmentTwoStyle22();
    }

}
