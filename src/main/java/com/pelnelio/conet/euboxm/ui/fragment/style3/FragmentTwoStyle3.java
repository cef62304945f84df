/*
 * Shows a title bar, eight fixed shortcut items and a four-column grid of records fetched through
 * Bmob. initViews sizes the title below the status bar and attaches Item1ClickListener through
 * Item8ClickListener, each of which opens ForeCastActivity with its own type code. initAttrs binds
 * datas to the grid adapter and to ZhuanJiaItemClickListener. loadData runs queryData, whose
 * ZhuanJiaFindListener hides the progress dialog and passes the result to dealData.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bmob.v3.BmobQuery;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.ZhuanJiaRecyclerViewAdapter;
import com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle3Binding;
import com.pelnelio.conet.euboxm.net.bean.ZhuanJia;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import cn.velvalix.ticketsystem.utils.ScreenUtil;
import zuo.biao.library.util.StatusBarUtil;

public class FragmentTwoStyle3 extends BaseFragment {
    private static final String TAG = "FindFragment";
    private View mView;
    FragmentTwoStyle3Binding binding;

    /**
     * The grid adapter and ZhuanJiaItemClickListener read this same list, so indexes into it match
     * grid positions.
     */
    List<ZhuanJia> datas = new ArrayList<>();
    private ZhuanJiaRecyclerViewAdapter adapter;

    public static FragmentTwoStyle3 getInstance() {
        return new FragmentTwoStyle3();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_two_style3,null);
        binding = FragmentTwoStyle3Binding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each shortcut layout gets its own listener class, and they differ only in the type and name
     * extras.
     */
    private void initClick() {
        binding.llItem1.setOnClickListener(new Item1ClickListener(this));
        binding.llItem2.setOnClickListener(new Item2ClickListener(this));
        binding.llItem3.setOnClickListener(new Item3ClickListener(this));
        binding.llItem4.setOnClickListener(new Item4ClickListener(this));
        binding.llItem5.setOnClickListener(new Item5ClickListener(this));
        binding.llItem6.setOnClickListener(new Item6ClickListener(this));
        binding.llItem7.setOnClickListener(new Item7ClickListener(this));
        binding.llItem8.setOnClickListener(new Item8ClickListener(this));
    }

    private List<String> needNames = new ArrayList<>();
    private List<Integer> needImageIds = new ArrayList<>();
    private Handler handler = new Handler();
    @Override
    public void initViews(Bundle savedInstanceState) {

        // Title height is the status bar height plus 56dp. For example, a 72px status bar plus
        // 56dp at density 3 (168px) gives 240px.
        int height = StatusBarUtil.getStatusBarHeight(getActivity()) + ScreenUtil.dip2px(getActivity(), 56);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        // Top padding equal to the status bar height pushes the title text below the status bar.
        binding.tvTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        binding.tvTitle.setLayoutParams(params);

        initClick();
    }

    @Override
    public void initAttrs() {
        adapter = new ZhuanJiaRecyclerViewAdapter(getActivity(),datas);
        // Four columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity() , 4);
        binding.rvTypeList.setLayoutManager(manager);
        binding.rvTypeList.setAdapter(adapter);
        // Stops the grid from taking part in nested scrolling with its parent.
        binding.rvTypeList.setNestedScrollingEnabled(false);
        adapter.setRecycleViewItemClickListener(new ZhuanJiaItemClickListener(this));
    }

    @Override
    public void loadData() {

        queryData();
    }
    /**
     * Shows a dialog that ZhuanJiaFindListener dismisses on both success and error.
     */
    public void queryData(){
        showDialog();
        BmobQuery<ZhuanJia> bmobQuery = new BmobQuery<>();
        // The leading minus sorts by createdAt descending, so the newest records come first.
        bmobQuery.order("-createdAt");
        bmobQuery.findObjects(getActivity(), new ZhuanJiaFindListener(this));

    }
    public void dealData(List<ZhuanJia> list){
        // A null or empty result leaves the current grid unchanged instead of clearing it.
        if (list != null && list.size() > 0) {
            datas.clear();
            datas.addAll(list);
           adapter.notifyDataSetChanged();
        }
    }
}
