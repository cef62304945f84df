/*
 * Shows a fixed menu screen: four round icons at a shared 40dp size and four rows that each start
 * a different activity. The screen has no data to fetch, so initAttrs and loadData are empty and
 * all setup is in initViews. initViews reads the binding, which onCreateView must have created
 * first.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style22;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.FragmentFourStyle22Binding;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;
import com.pelnelio.conet.euboxm.ui.activity.find.TulingHomeActivity;
import com.pelnelio.conet.euboxm.ui.style12.Style12AboutActivity;
import com.pelnelio.conet.euboxm.ui.activity.mine.SettingActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;

public class FragmentFourStyle22 extends BaseFragment {

    private static final String TAG = "FindFragment";
    private View mView;
    /**
     * Created in onCreateView; initViews depends on it being non-null.
     */
    FragmentFourStyle22Binding binding;


    /**
     * Returns a fresh fragment with no arguments bundle, as nothing here reads arguments.
     */
    public static FragmentFourStyle22 getInstance() {
        return new FragmentFourStyle22();
    }

    @Override
    public void initAttrs() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {


        int size = DisplayUtil.getInstance(getActivity()).dip2px(40);
        DisplayUtil.getInstance(getActivity()).dip2px( 60);
        DisplayUtil.getInstance(getActivity()).dip2px(40);

        //显示圆角
        binding.asv2.loadUrlHeadRound("drawable://" + R.mipmap.anonymous, size);
        binding.asv3.loadUrlHeadRound("drawable://" + R.mipmap.avater_pic_new_rwz, size);
        binding.asv4.loadUrlHeadRound("drawable://" + R.mipmap.edit_active, size);
        binding.asv5.loadUrlHeadRound("drawable://" + R.mipmap.act_info_publish_input, size);


        // llItem1 to llItem4 open TulingHomeActivity, FItemFiveActivity, SettingActivity and
        // Style12AboutActivity, in that order, with no extras.
        binding.llItem1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TulingHomeActivity.class);
                startActivity(intent);
            }
        });

        binding.llItem2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FItemFiveActivity.class);
                startActivity(intent);
            }
        });


        binding.llItem3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });

        binding.llItem4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Style12AboutActivity.class);
                startActivity(intent);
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
        // Inflated with no parent and then bound, so binding fields such as asv2 and llItem1 point
        // into this view.
        mView = inflater.inflate(R.layout.fragment_four_style22, null);
        binding = FragmentFourStyle22Binding.bind(mView );
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
