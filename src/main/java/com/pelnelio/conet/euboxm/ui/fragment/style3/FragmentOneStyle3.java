/*
 * Builds a results page of tappable rows that each open a results screen. onCreateView inflates
 * the layout and stores the binding. initViews then sizes and pads the title bar, and initAttrs
 * registers the row listeners through initClick, so both depend on the binding already being set.
 * Three rows build a TicketType and launch OpenResultActivity with the Bundle returned by its
 * buildBundle. The other rows pass one of the URL constants and a string-resource title to
 * startGoToActivity, which hands both to ZXSCWebViewActivity as Intent extras.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.OpenResultActivity;
import cn.velvalix.ticketsystem.utils.LaunchUtil;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.fragment.style20.HomeRecyclerViewAdapterStyle20;
import com.pelnelio.conet.euboxm.databinding.FragmentOneStyle3Binding;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import cn.velvalix.ticketsystem.utils.ScreenUtil;
import zuo.biao.library.util.StatusBarUtil;

/**
 * Results tab: a title bar sized under the status bar, three draw rows opening OpenResultActivity,
 * and rows opening result pages in ZXSCWebViewActivity.
 */
public class FragmentOneStyle3 extends BaseFragment {

    private View mView;
    /**
     * Factory with no arguments. No Bundle is set, so each instance is configured only by its
     * layout.
     */
    public static FragmentOneStyle3 getInstance(){
        return new FragmentOneStyle3();
    }

    private static final String TAG = "FindFragment";
    /**
     * Result page addresses that the row listeners in initClick pass to startGoToActivity as the
     * URL to open.
     */
    private static final String URL_SFC = "http://m.500.com/info/kaijiang/sfc/";
    private static final String URL_ZCLQ_SFC = "http://m.500.com/info/kaijiang/jclq/sfc";
    private static final String URL_JQC = "http://m.500.com/info/kaijiang/jq4/#main";
    private static final String URL_BQC = "http://m.500.com/info/kaijiang/zc6/#main";

    private static final String URL_JCZQ = "http://m.500.com/info/kaijiang/jczq/";
    private static final String URL_JCZQ_SPF = "http://m.500.com/info/kaijiang/jczq/nspf";
    private static final String URL_JCZQ_RQSPF = "http://m.500.com/info/kaijiang/jczq/spf";
    private static final String URL_JCZQ_BF = "http://m.500.com/info/kaijiang/jczq/bf";
    private static final String URL_JCZQ_ZJQ = "http://m.500.com/info/kaijiang/jczq/jqs";

    private static final String URL_ZCDC_SPF = "http://m.500.com/info/kaijiang/bjdc/spf/";
    private static final String URL_ZCDC_SXDS = "http://m.500.com/info/kaijiang/bjdc/ds/";
    private static final String URL_ZCDC_ZJQ = "http://m.500.com/info/kaijiang/bjdc/jq/";
    private static final String URL_ZCDC_BF = "http://m.500.com/info/kaijiang/bjdc/bifen/";

    private static final String URL_ZCLQ_SF = "http://m.500.com/info/kaijiang/jclq/sf";
    private static final String URL_ZCLQ_RFSF = "http://m.500.com/info/kaijiang/jclq/rfsf";
    private static final String URL_ZCLQ_DXF = "http://m.500.com/info/kaijiang/jclq/dxf";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding assigned in onCreateView. initViews and initClick both dereference it, so they must
     * run after the view exists.
     */
    FragmentOneStyle3Binding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_one_style3 , null);
        binding = FragmentOneStyle3Binding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private HomeRecyclerViewAdapterStyle20 adapter;
    private List<ClassBean> datas = new ArrayList<>();

    private ClassBean classBean;
    private Handler handler = new Handler();

    private List<String> needNames = new ArrayList<>();
    private List<Integer> needImageIds = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title bar's height is the status bar height plus 56dp converted to pixels. For
        // example, a 24px status bar on a screen where dip2px turns 56dp into 168px gives a height
        // of 192px.
        int measuredHeight = StatusBarUtil.getStatusBarHeight(getActivity()) + ScreenUtil.dip2px(getActivity(), 56);

        // Width fills the parent and height is the combined value computed above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight);
        // Top padding equal to the status bar height pushes the title text below the status bar,
        // leaving the 56dp part of the height for the text itself. Without the padding, the text
        // would be centred across the status bar area too.
        binding.tvTitle.setPadding(0,StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.tvTitle.setLayoutParams(layoutParams);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initAttrs() {

        // Listeners are attached here rather than in initViews, so rows respond to clicks only
        // after initAttrs has run.
        initClick();
    }

    private void initClick() {

        // Each lottery row builds a fresh TicketType holding a display name (descr) and a short
        // code. OpenResultActivity.buildBundle packs it into the Bundle that LaunchUtil hands to
        // the new activity.
        binding.llItemSsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketType type = new TicketType();
                type.descr = "双色球";
                type.code = "ssq";
                LaunchUtil.launchActivity(getActivity(), OpenResultActivity.class , OpenResultActivity.buildBundle(type));
            }
        });

        binding.llItemDlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketType type = new TicketType();
                type.descr = "大乐透";
                type.code = "dlt";
                // Same three steps as the row above; only descr and code change.
                LaunchUtil.launchActivity(getActivity(), OpenResultActivity.class , OpenResultActivity.buildBundle(type));
            }
        });

        binding.llItemFc3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketType type = new TicketType();
                type.descr = "福彩3D";
                type.code = "fc3d";
                LaunchUtil.launchActivity(getActivity(), OpenResultActivity.class , OpenResultActivity.buildBundle(type));
            }
        });

        // The remaining rows differ only in the URL constant and the string resource used as the
        // page title. getString resolves the title when the row is clicked.
        binding.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_SFC,getString(R.string.one_tuozi1));
            }
        });

        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_BQC,getString(R.string.one_tuozi2));
            }
        });

        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_JQC,getString(R.string.one_tuozi3));
            }
        });

        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_JCZQ_RQSPF,getString(R.string.one_tuozi4));
            }
        });

        binding.llItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_JCZQ_SPF,getString(R.string.one_tuozi5));
            }
        });

        binding.llItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_JCZQ_BF,getString(R.string.one_tuozi6));
            }
        });

        binding.llItem60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_JCZQ_ZJQ,getString(R.string.one_tuozi6));
            }
        });


        // This group sends the URL_ZCDC addresses; the row ids do not follow the order of the
        // constants.
        binding.llItem50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_ZCDC_SPF,getString(R.string.one_tuozi50));
            }
        });

        binding.llItem51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_ZCDC_ZJQ,getString(R.string.one_tuozi51));
            }
        });

        binding.llItem53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_ZCDC_SXDS,getString(R.string.one_tuozi53));
            }
        });

        binding.llItem54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_ZCDC_BF,getString(R.string.one_tuozi54));
            }
        });


        // This group sends the URL_ZCLQ addresses, with llItem64 taking URL_ZCLQ_SFC.
        binding.llItem65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_ZCLQ_SF,getString(R.string.one_tuozi65));
            }
        });

        binding.llItem61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_ZCLQ_RFSF,getString(R.string.one_tuozi66));
            }
        });

        binding.llItem63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_ZCLQ_DXF,getString(R.string.one_tuozi67));
            }
        });

        binding.llItem64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startGoToActivity(URL_ZCLQ_SFC,getString(R.string.one_tuozi68));
            }
        });
    }

    /**
     * This is the single entry point to the web results screen. The URL and title travel only as
     * the "webUrl" and "article_title" extras, so both key strings must stay in step with what
     * ZXSCWebViewActivity reads.
     */
    final void startGoToActivity(String url , String title){
        Intent intent = new Intent(getActivity(), ZXSCWebViewActivity.class);
        intent.putExtra("webUrl",url);
        intent.putExtra("article_title",title);
        // Started without a request code, so no result comes back from the web screen.
        startActivity(intent);
    }

}
