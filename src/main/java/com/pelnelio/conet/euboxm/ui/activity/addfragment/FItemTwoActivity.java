/*
 * Shows the 分类 title bar above a FragmentDuiTangFenLei placed in fl_content; the back arrow closes
 * the activity.
 */
package com.pelnelio.conet.euboxm.ui.activity.addfragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.ActFItemTwoBinding;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;
import com.pelnelio.conet.euboxm.ui.duitang.FragmentDuiTangFenLei;

/**
 * 分类 - a title bar over FragmentDuiTangFenLei.
 */
public class FItemTwoActivity extends BaseActivity {

    ActFItemTwoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound before super.onCreate, so binding is set for any code run from there.
        binding = DataBindingUtil.setContentView(this, R.layout.act_f_item_two);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAttrs() {
        // Added once; after a re-creation the FragmentManager restores it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            // getInstance is called only when fl_content is empty, so one instance is placed.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, FragmentDuiTangFenLei.getInstance())
                    .commit();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sets the fixed title and makes the left button finish the activity.
        binding.tvTitle.setTitle("分类");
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
