package com.pelnelio.conet.euboxm.ui.fragment.style21;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.FragmentFourStyle21Binding;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;
import com.pelnelio.conet.euboxm.ui.activity.find.TulingHomeActivity;
import com.pelnelio.conet.euboxm.ui.style12.Style12AboutActivity;
import com.pelnelio.conet.euboxm.ui.activity.mine.SettingActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;

public class FragmentFourStyle21 extends BaseFragment{
    private View mView;
    private static final String TAG = "FindFragment";
    FragmentFourStyle21Binding binding;

    public static FragmentFourStyle21 getInstance(){
        return new FragmentFourStyle21();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the container.
        mView = inflater.inflate(R.layout.fragment_four_style21, null);
        binding= FragmentFourStyle21Binding.bind(mView);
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
     * Nothing to configure here; the screen has no adapter or list.
     */
    @Override
    public void initAttrs() {

    }

    /**
     * Nothing to load; everything shown comes from resources.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sizes are written in dp and turned into pixels before use; only size reaches the icon
        // loader.
        int size = 40;
        int size60 = 60;
        int size40 = 40;
        size = DisplayUtil.getInstance(getActivity()).dip2px(size);
        size60 = DisplayUtil.getInstance(getActivity()).dip2px(size60);
        size40 = DisplayUtil.getInstance(getActivity()).dip2px(size40);
        binding.asv2.loadUrlHeadRound("drawable://"+R.drawable.hot,size);
        binding.asv3.loadUrlHeadRound("drawable://"+R.drawable.a2,size);
        binding.asv4.loadUrlHeadRound("drawable://"+R.drawable.gz,size);
        binding.asv5.loadUrlHeadRound("drawable://"+R.drawable.yisi,size);

        // Each row opens a single fixed activity from this fragment's activity, and no result is
        // expected back.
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


}
