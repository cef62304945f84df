/*
 * Shows the 资讯 title bar above a FragmentZXSC placed in fl_content; the back arrow closes the
 * activity.
 */
package com.pelnelio.conet.euboxm.ui.activity.addfragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.ActFItemFiveBinding;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;
import com.pelnelio.conet.euboxm.ui.web.zixun.FragmentZXSC;

/**
 * 资讯 - a title bar over FragmentZXSC.
 */
public class FItemFiveActivity extends BaseActivity {

    ActFItemFiveBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound before super.onCreate, so binding is set for any code run from there.
        binding = DataBindingUtil.setContentView(this, R.layout.act_f_item_five);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAttrs() {
        // Added once; after a re-creation the FragmentManager restores it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            // getInstance is called only when fl_content is empty, so one instance is placed.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, FragmentZXSC.getInstance())
                    .commit();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sets the fixed title and makes the left button finish the activity.
        binding.tvTitle.setTitle("资讯");
        binding.tvTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Empty: this activity requests nothing itself.
     */
    @Override
    public void loadData() {
    }
}
