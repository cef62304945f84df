/*
 * Fetches a category list from a ShowAPI endpoint, keeps only the entries whose description is
 * listed in the need_names string array, and shows them in a RecyclerView. Each kept entry is
 * given a drawable from needImageIds in the order it matched, then the filtered list is cached and
 * the adapter is refreshed. The adapter holds the same datas list instance, so handleResponse
 * changes it in place and then notifies. Tapping a row builds a TicketType from the entry's descr
 * and code and opens HistoryActivity with it. handleResponse uses adapter, so initAttrs must have
 * created it before the posted runnable runs.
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
import cn.velvalix.ticketsystem.ui.HistoryActivity;
import cn.velvalix.ticketsystem.ui.trendanalysis.ParityTrendActivity;
import cn.velvalix.ticketsystem.utils.LaunchUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.listener.RecycleViewItemClickListener;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle20Binding;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentTwoStyle20 extends BaseFragment {

    private static final String TAG = "FindFragment";
    /**
     * Wraps datas itself rather than a copy, so clearing and refilling datas and then notifying is
     * enough to redraw the list.
     */
    HomeRecyclerViewAdapterStyle20 adapter;
    List<ClassBean> datas = new ArrayList<>();
    private View mView;

    FragmentTwoStyle20Binding binding;
    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that constructs
     * the fragment; handleResponse applies results on that thread.
     */
    private Handler handler = new Handler();

    public static FragmentTwoStyle20 getInstance(){
        return new FragmentTwoStyle20();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the container.
        mView = inflater.inflate(R.layout.fragment_two_style20, null);
        binding= FragmentTwoStyle20Binding.bind(mView);
        return mView;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    private ClassBean classBean;

    private void getAllTypeData(){
        // The request is tagged with this fragment, which lets OkGo cancel it by that tag; on
        // success the result list inside showapi_res_body goes to handleResponse.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid","YOUR_SHOWAPI_APPID")
                .params("showapi_sign","YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(),true){
                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                            handleResponse(response.body().showapi_res_body.getResult());
                    }

                    // Failures are ignored, so datas, the cache and the adapter keep whatever the
                    // last successful load left there.
                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                    }
                });
    }


    /**
     * 处理返回的结果
     * @param result
     */
    final void handleResponse(final List<ClassBean> result ){
        // Posting keeps the clear, refill and notify together on the handler's thread, so the
        // adapter never sees a half-built list between steps.
        handler.post(new Runnable() {
            @Override
            public void run() {

                // A null result leaves the previous list and cache as they were.
                if(result != null){
                    datas.clear();
                    // index counts kept entries, separate from i; if only results 0 and 3 match,
                    // result 0 gets needImageIds.get(0) and result 3 gets needImageIds.get(1).
                    int index = 0;
                    for(int i = 0; i < result.size() ; i ++ ){
                        //############过滤显示的项目
                        if(needNames.contains(result.get(i).getDescr())){
                            result.get(i).setImageId(needImageIds.get(index));
                            // 在这里过滤显示的项目
                            datas.add(result.get(i));
                            index ++;
                        }
                    }
                    // The cache receives the filtered list, not the raw server result.
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadData(){
        getAllTypeData();
    }
    /**
     * Filled once in onCreate; membership is all that matters, so a name appearing twice changes
     * nothing.
     */
    List<String> needNames = new ArrayList<>();
    /**
     * Read by position in match order, not paired with needNames; holds 19 entries, the first
     * seven distinct and the rest all the same drawable.
     */
    List<Integer> needImageIds = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Resources are read here, after the fragment is attached, so getResources() has a context
        // to use.
        initNeedNameAndIds();
        super.onCreate(savedInstanceState);
    }

    private void initNeedNameAndIds() {
        String[] nameArray = getResources().getStringArray(R.array.need_names);
        List<String> names = Arrays.asList(nameArray);
        needNames.addAll(names);
        needImageIds.clear();
        needImageIds.add(R.drawable.a1);
        needImageIds.add(R.drawable.a4);
        needImageIds.add(R.drawable.fkl8);
        needImageIds.add(R.drawable.fpk5);
        needImageIds.add(R.drawable.num8);
        needImageIds.add(R.drawable.nm11);
        needImageIds.add(R.drawable.bjkl8);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
        needImageIds.add(R.drawable.ssc);
    }

    @Override
    public void initAttrs() {
        // The RecyclerView gets a vertical LinearLayoutManager, and the adapter reports clicks
        // back to the listener set below.
        adapter = new HomeRecyclerViewAdapterStyle20(getActivity(), datas);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getActivity());
        binding.rvQureList.setLayoutManager(mlayoutManager);
        binding.rvQureList.setAdapter(adapter);
        adapter.setRecycleViewItemClickListener(new RecycleViewItemClickListener() {
            @Override
            public void OnItemOnclick(View v, int index) {
                // Checks the index against the current list before reading it, so a click after
                // the list shrank does nothing.
                if(datas != null && datas.size() > index){
                    ClassBean bean = datas.get(index);
                    TicketType ticketType = new TicketType();
                    //###### 赋值
                    ticketType.descr = bean.getDescr();
                    ticketType.code = bean.getCode();
                    LaunchUtil.launchActivity(getActivity(), HistoryActivity.class, ParityTrendActivity.buildBundle(ticketType));
                }
            }
        });
    }


}
