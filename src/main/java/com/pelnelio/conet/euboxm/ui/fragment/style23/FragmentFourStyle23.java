/*
 * Builds a menu screen of four rows, each opening its own activity. onCreateView inflates and
 * binds the layout. initViews then loads a round icon into each of asv2 to asv5 and attaches a
 * click handler to each of llItem1 to llItem4, so it depends on the binding already existing.
 * initAttrs and loadData do nothing.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style23;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.FragmentFourStyle23Binding;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;
import com.pelnelio.conet.euboxm.ui.activity.find.TulingHomeActivity;
import com.pelnelio.conet.euboxm.ui.style12.Style12AboutActivity;
import com.pelnelio.conet.euboxm.ui.activity.mine.SettingActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;

public class FragmentFourStyle23 extends BaseFragment {
    private View mView;
    private final static String TAG = "FindFragment";
    FragmentFourStyle23Binding binding;

    public FragmentFourStyle23() {
    }

    public static FragmentFourStyle23 getInstance() {
        return new FragmentFourStyle23();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_four_style23, null);
        // The binding is kept in a field because initViews reads the icon views and rows from it.
        binding = FragmentFourStyle23Binding.bind(mView);
        return mView;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Converts dp sizes to pixels through DisplayUtil; all four icons are drawn at
        // profile_image_size, the 80dp value.
        int profile_image_size = DisplayUtil.getInstance(getActivity()).dip2px(80);
        int fun_image_size = DisplayUtil.getInstance(getActivity()).dip2px(60);
        int issue_image_size = DisplayUtil.getInstance(getActivity()).dip2px(40);
        binding.asv2.loadUrlHeadRound("drawable://" + R.mipmap.wode_chat, profile_image_size);
        binding.asv3.loadUrlHeadRound("drawable://" + R.mipmap.wode_news, profile_image_size);
        binding.asv4.loadUrlHeadRound("drawable://" + R.mipmap.wode_setting, profile_image_size);
        binding.asv5.loadUrlHeadRound("drawable://" + R.mipmap.wode_version, profile_image_size);
        // In order, the rows open TulingHomeActivity, FItemFiveActivity, SettingActivity and
        // Style12AboutActivity, each through a plain Intent with no extras.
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
    public void initAttrs() {

    }

    @Override
    public void loadData() {

    }
}
