/*
 * Builds a menu screen of four tappable rows, each with a round 40 dp icon, and each row opens a
 * different activity when tapped. onCreateView inflates the layout and creates the view binding.
 * initViews then reads that binding to load the icons and attach the click listeners, so it needs
 * onCreateView to have run first. initAttrs and loadData do nothing here, and the onCreate and
 * onViewCreated overrides only call the base class.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style20;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.FragmentFourStyle20Binding;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;
import com.pelnelio.conet.euboxm.ui.activity.find.TulingHomeActivity;
import com.pelnelio.conet.euboxm.ui.style12.Style12AboutActivity;
import com.pelnelio.conet.euboxm.ui.activity.mine.SettingActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;

public class FragmentFourStyle20 extends BaseFragment {
    private static final String TAG = "FindFragment";

    private View mView;
    FragmentFourStyle20Binding binding;

    public static FragmentFourStyle20 getInstance() {
        return new FragmentFourStyle20();
    }


    @Override
    public void initAttrs() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // defaultSize is 40 dp converted to pixels for the activity's display, so the icons keep
        // the same physical size on any screen density; it is the size passed to every icon load
        // below.
        int defaultSize = DisplayUtil.getInstance(getActivity()).dip2px(40);
        int bigger = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int smaller = DisplayUtil.getInstance(getActivity()).dip2px(40);
        binding.asv2.loadUrlHeadRound("drawable://" + R.mipmap.mine_robot, defaultSize);
        binding.asv3.loadUrlHeadRound("drawable://" + R.mipmap.mine_zixun, defaultSize);
        binding.asv4.loadUrlHeadRound("drawable://" + R.mipmap.ic_setting, defaultSize);
        binding.asv5.loadUrlHeadRound("drawable://" + R.mipmap.ic_version, defaultSize);

        // Rows map one to one to activities: item 1 opens TulingHomeActivity, item 2
        // FItemFiveActivity, item 3 SettingActivity and item 4 Style12AboutActivity, each started
        // from the hosting activity.
        binding.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TulingHomeActivity.class));
            }
        });
        binding.llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FItemFiveActivity.class));
            }
        });
        binding.llItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        binding.llItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Style12AboutActivity.class));
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root returns the layout's root view unattached and ignores its
        // layout parameters relative to container; the fragment framework attaches the returned
        // view itself.
        mView = inflater.inflate(R.layout.fragment_four_style20, null);
        binding = FragmentFourStyle20Binding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
