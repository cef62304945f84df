/*
 * Shows a two-column grid of result categories fetched from a remote service, plus fixed tiles
 * that open web result pages. loadData starts the request, handleResponse keeps only the
 * categories whose description is in a resource list, and the kept items are written into the same
 * datas list the adapter holds. Each kept item gets an icon taken in match order, and the list is
 * cached. Tapping a grid item opens a results screen for that category, while each fixed tile
 * opens a web page with a localized title. initAttrs and initViews use binding, so they rely on
 * onCreateView having run first.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style21;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.listener.RecycleViewItemClickListener;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle21Binding;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean.ClassBeanShowApi;
import com.pelnelio.conet.euboxm.net.bean.ShowApiClassResponse;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.OpenResultActivity;
import cn.velvalix.ticketsystem.utils.LaunchUtil;

public class FragmentOneStyle21 extends BaseFragment {

    private static final String TAG = "FindFragment";

    private View mView;
    FragmentOneStyle21Binding binding;


    /**
     * Built in initAttrs around datas itself, so changes to datas show after notifyDataSetChanged.
     */
    HomeRecyclerViewAdapterStyle21 adapter;
    /**
     * Filled only in handleResponse, which clears it first, so each successful response replaces
     * the list rather than adding to it.
     */
    List<ClassBean> datas = new ArrayList<>();
    private ClassBean classBean;
    /**
     * Created with the fragment, so posted work runs on the thread that built the fragment.
     */
    private Handler handler = new Handler();

    /*开奖数据，列表 网页*/
    private static final String URL_JCZQ = "http://m.500.com/info/kaijiang/jczq/";
    private static final String URL_JCZQ_SPF = "http://m.500.com/info/kaijiang/jczq/nspf";
    private static final String URL_JCZQ_RQSPF = "http://m.500.com/info/kaijiang/jczq/spf";
    private static final String URL_JCZQ_BF = "http://m.500.com/info/kaijiang/jczq/bf";
    private static final String URL_JCZQ_ZJQ = "http://m.500.com/info/kaijiang/jczq/jqs";

    private static final String URL_ZCLQ_SF = "http://m.500.com/info/kaijiang/jclq/sf";
    private static final String URL_ZCLQ_RFSF = "http://m.500.com/info/kaijiang/jclq/rfsf";
    private static final String URL_ZCLQ_DXF = "http://m.500.com/info/kaijiang/jclq/dxf";
    private static final String URL_ZCLQ_SFC = "http://m.500.com/info/kaijiang/jclq/sfc";

    private static final String URL_ZCDC_SPF = "http://m.500.com/info/kaijiang/bjdc/spf/";
    private static final String URL_ZCDC_SXDS = "http://m.500.com/info/kaijiang/bjdc/ds/";
    private static final String URL_ZCDC_BF = "http://m.500.com/info/kaijiang/bjdc/bifen/";
    private static final String URL_ZCDC_ZJQ = "http://m.500.com/info/kaijiang/bjdc/jq/";

    private static final String URL_SFC = "http://m.500.com/info/kaijiang/sfc/";
    private static final String URL_BQC = "http://m.500.com/info/kaijiang/zc6/#main";
    private static final String URL_JQC = "http://m.500.com/info/kaijiang/jq4/#main";


    /**
     * Category descriptions to keep, read from a string-array resource in initNeedNameAndIds.
     */
    List<String> needNames = new ArrayList<>();
    /**
     * Icons handed out one per kept category, in the order categories match, not by their index in
     * needNames.
     */
    List<Integer> needImageIds = new ArrayList<>();

    private void getAllTypeData() {
        // The request is tagged with this fragment, so OkGo can cancel it by that tag. On success
        // the body's result list goes to handleResponse.
        OkGo.<ShowApiClassResponse<ClassBeanShowApi>>get("http://route.showapi.com/44-6/")
                .tag(this)
                .params("showapi_appid", "YOUR_SHOWAPI_APPID")
                .params("showapi_sign", "YOUR_SHOWAPI_SIGN")
                .execute(new DialogCallback<ShowApiClassResponse<ClassBeanShowApi>>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                        ShowApiClassResponse<ClassBeanShowApi> showApiClassResponse = response.body();
                        ClassBeanShowApi classBeanShowApi = showApiClassResponse.showapi_res_body;
                        List<ClassBean> classBeans = classBeanShowApi.getResult();
                        handleResponse(classBeans);
                    }

                    @Override
                    public void onError(Response<ShowApiClassResponse<ClassBeanShowApi>> response) {
                    }
                });
    }

    /**
     * Runs the update through handler.post, so the list and the adapter change together on the
     * handler's thread. A null list leaves datas and the cache as they were.
     */
    final void handleResponse(final List<ClassBean> resp) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (resp != null) {
                    datas.clear();
                    int imgPosition = 0;
                    for (int i = 0; i < resp.size(); i++) {
                        // A category is kept only if its description appears in needNames. The
                        // order follows the response, not the resource array.
                        if (needNames.contains(resp.get(i).getDescr())) {
                            // imgPosition counts matches only. For example, if items 0 and 3 match
                            // and 1 and 2 do not, item 0 gets the first icon and item 3 gets the
                            // second.
                            resp.get(i).setImageId(needImageIds.get(imgPosition));
                            datas.add(resp.get(i));
                            imgPosition++;
                        }

                    }
                    // The cache gets the same filtered list, with icons set, that the grid shows.
                    CacheManager.ClassBean.set(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Needs the fragment attached, because it reads the string array through getResources.
     */
    private void initNeedNameAndIds() {
        String[] needNamesArray = getResources().getStringArray(R.array.all_style2_class_descr_name);
        List<String> needNamesList = Arrays.asList(needNamesArray);
        needNames.addAll(needNamesList);
        // There are 19 icons: seven specific ones first, then the same generic icon for the
        // remaining places.
        needImageIds.clear();
        needImageIds.add(R.mipmap.win_2_fc3d);
        needImageIds.add(R.mipmap.win_2_dlt);
        needImageIds.add(R.mipmap.win_2_smllotto);
        needImageIds.add(R.mipmap.win_2_goodluck_wonderful_figure);
        needImageIds.add(R.mipmap.win_2_goodluck_double_winning_team);
        needImageIds.add(R.mipmap.win_2_goodluck_big_winning_team);
        needImageIds.add(R.mipmap.win_2_wndbg);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
        needImageIds.add(R.mipmap.win_2_other);
    }

    /**
     * Returns a new fragment on each call, with no arguments set.
     */
    public static FragmentOneStyle21 getInstance() {
        return new FragmentOneStyle21();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fills the name and icon lists during creation, before any response can reach
        // handleResponse.
        initNeedNameAndIds();
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then bound, so binding is set before initAttrs and initViews
        // touch its views.
        mView = inflater.inflate(R.layout.fragment_one_style21,null); //这里是加载布局文件
        binding = FragmentOneStyle21Binding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The target activity gets the page to load under "webUrl" and its heading under
     * "article_title".
     */
    final void startGoToActivity(String url, String title) {
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", title);
        startActivity(intent);
    }


    @Override
    public void initAttrs() {
        // The adapter shares datas instead of copying it, which is why handleResponse edits datas
        // in place.
        adapter = new HomeRecyclerViewAdapterStyle21(getActivity(),datas);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.rvQureList.setLayoutManager(gridLayoutManager);
        binding.rvQureList.setAdapter(adapter);
        adapter.setRecycleViewItemClickListener(new RecycleViewItemClickListener() {
            @Override
            public void OnItemOnclick(View view, int position) {
                // Guards the tap against a position beyond the current list, for example one that
                // comes in after a refresh shrank datas.
                if (datas != null && datas.size() > position) {
                    ClassBean classBean = datas.get(position);
                    // Only the description and code are carried over to the results screen, packed
                    // through OpenResultActivity.buildBundle.
                    TicketType ticket = new TicketType();
                    ticket.descr = classBean.getDescr();
                    ticket.code = classBean.getCode();
                    LaunchUtil.launchActivity(getActivity(), OpenResultActivity.class,
                            OpenResultActivity.buildBundle(ticket));
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Each fixed tile opens one results page in the web activity. The title comes from a
        // string resource, so it follows the device language.
        binding.llItem65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity(URL_ZCLQ_SF, getString(R.string.zc_win_1));
            }
        });
        binding.llItem61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity(URL_ZCLQ_RFSF, getString(R.string.zc_win_2));
            }
        });
        binding.llItem63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity(URL_ZCLQ_DXF, getString(R.string.zc_win_3));
            }
        });
        binding.llItem64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity(URL_ZCLQ_SFC, getString(R.string.zc_win_4));
            }
        });



        // These three tiles use the pages declared last among the constants.
        binding.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity(URL_SFC, getString(R.string.index_win_1));
            }
        });

        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity(URL_BQC, getString(R.string.index_win_2));
            }
        });

        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoToActivity(URL_JQC, getString(R.string.index_win_3));
            }
        });
    }

    @Override
    public void loadData() {
        // Loading only starts the network request. The grid stays as it is until handleResponse
        // runs.
        getAllTypeData();
    }
}
