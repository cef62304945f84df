/*
 * Shows a menu page whose five rows each open a different screen. onCreateView inflates the layout
 * and keeps its view binding in a field. initViews then attaches the click listeners through that
 * binding, so it must run only after onCreateView has set it. Each listener builds an explicit
 * Intent from the host activity and starts it, passing no extras and reading no result back.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.FragmentFourStyle2Binding;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFourActivity;
import com.pelnelio.conet.euboxm.ui.activity.find.TulingHomeActivity;
import com.pelnelio.conet.euboxm.ui.style12.Style12AboutActivity;
import com.pelnelio.conet.euboxm.ui.activity.mine.SettingActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseFragment;

public class FragmentFourStyle2 extends BaseFragment {

    private View mView;
    /**
     * Factory with no arguments. It sets no Bundle, so every instance starts out identical and is
     * configured only by its layout.
     */
    public static FragmentFourStyle2 getInstance(){
        return new FragmentFourStyle2();
    }

    private static final String TAG = "FindFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding assigned in onCreateView and null before then. initViews dereferences it, so it must
     * run after the view has been created.
     */
    FragmentFourStyle2Binding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the view is not attached to the container here. Returning
        // it lets the fragment attach it itself.
        mView = inflater.inflate(R.layout.fragment_four_style2 , null);
        binding = FragmentFourStyle2Binding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // getActivity() is read when the row is clicked, not when the listener is set, so the
        // activity hosting the fragment at that moment supplies the Intent's context.
        binding.itemMyStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity() , FItemFiveActivity.class));
            }
        });

        binding.itemMyRobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity() , TulingHomeActivity.class));
            }
        });

        binding.itemMyNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity() , FItemFourActivity.class));
            }
        });

        binding.itemMySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity() , SettingActivity.class));
            }
        });

        binding.itemMyAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity() , Style12AboutActivity.class));
            }
        });
    }

    /**
     * Nothing to load: the menu comes entirely from the layout and the listeners set in initViews,
     * and initAttrs reads nothing either.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initAttrs() {

    }
}
