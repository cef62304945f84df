/*
 * Shows a vertical list of categories fetched from a web API, keeping only entries whose
 * description is in the lottery_names string array and giving each kept entry an icon. onCreate
 * fills the name and icon lists first, initAttrs wires the adapter and click handler, and loadData
 * starts the request. handleResponse refills datas on the handler's thread, caches it and
 * refreshes the adapter. Tapping a row passes its description and code to OpenResultActivity.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style20;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.OpenResultActivity;
import cn.velvalix.ticketsystem.utils.LaunchUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.listener.RecycleViewItemClickListener;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle20Binding;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentOneStyle20 extends BaseFragment {
    private static final String TAG = "FindFragment";

    private View mView;
    FragmentOneStyle20Binding binding;

    public static FragmentOneStyle20 getInstance() {
        return new FragmentOneStyle20();
    }


    @Override
    public void initAttrs() {
        // The adapter is built over the datas list object itself, and handleResponse clears and
        // refills that same object before calling notifyDataSetChanged; binding must already be
        // set by onCreateView.
        adapter = new HomeRecyclerViewAdapterStyle20(getActivity(), datas);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.rvQureList.setLayoutManager(manager);
        binding.rvQureList.setAdapter(adapter);
        adapter.setRecycleViewItemClickListener(new RecycleViewItemClickListener() {
            @Override
            public void OnItemOnclick(View view, int position) {
                // The size check keeps a stale position, such as one delivered after datas was
                // cleared, from reading past the end of the list.
                if (datas != null && datas.size() > position) {
                    ClassBean bean = datas.get(position);
                    TicketType type = new TicketType();
                    type.descr = bean.getDescr();
                    type.code = bean.getCode();
                    LaunchUtil.launchActivity(getActivity(), OpenResultActivity.class,
                            OpenResultActivity.buildBundle(type));
                }
            }
        });
    }
    HomeRecyclerViewAdapterStyle20 adapter;


    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
        getAllTypeData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate; it uses getResources, which works because the fragment is
        // already attached at this point.
        initNeedNameAndIds();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_one_style20, null);
        binding = FragmentOneStyle20Binding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    List<ClassBean> datas = new ArrayList<>();
    private Handler handler = new Handler();

    private void getAllTypeData() {
        // The request is tagged with this fragment so OkGo can find or cancel it by that tag; only
        // the success callback feeds data into the list.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(),true) {

                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        List<ClassBean> data = response.body().showapi_res_body.getResult();
                        handleResponse(data);
                    }

                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                    }
                });
    }

    final void handleResponse(final List<ClassBean> list) {
        // Posting to handler runs the update on the thread whose looper created the handler, so
        // datas and the adapter are changed on that one thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null result leaves the current list, cache and adapter unchanged.
                if (list != null) {
                    datas.clear();
                    // imageIndex advances only on a match, so the nth kept entry gets the nth icon
                    // whatever its position in the response: if entries 0 and 3 match, they get
                    // dlt and fc3d in that order.
                    int imageIndex = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (needNames.contains(list.get(i).getDescr())) {
                            list.get(i).setImageId(needImageIds.get(imageIndex));
                            datas.add(list.get(i));
                            imageIndex++;
                        }
                    }
                    // The cache receives the filtered list, so the cached data matches what is
                    // displayed.
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    List<String> needNames = new ArrayList<>();
    List<Integer> needImageIds = new ArrayList<>();

    /**
     * Icons are assigned by match order in handleResponse, not by name, so the i-th id goes with
     * the i-th kept entry rather than with the i-th name in lottery_names.
     */
    private void initNeedNameAndIds() {

        //数据源(中文名)
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.lottery_names));
        needNames.addAll(list);

        //数据源(对应图片)
        needImageIds.clear();
        needImageIds.add(R.mipmap.dlt);
        needImageIds.add(R.mipmap.fc3d);
        needImageIds.add(R.mipmap.pl3);
        needImageIds.add(R.mipmap.pl5);
        needImageIds.add(R.mipmap.qlc);
        needImageIds.add(R.mipmap.qxc);
        needImageIds.add(R.mipmap.ssq);
        // After the seven named icons, every further match gets default_icon.
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
        needImageIds.add(R.mipmap.default_icon);
    }


}
