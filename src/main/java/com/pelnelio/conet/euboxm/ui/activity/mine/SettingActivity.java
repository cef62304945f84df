/*
 * A settings screen with two rows. One row sets the ClassBean and HomeArticle entries of
 * CacheManager to null and marks itself 已清除. The other row opens Style12AboutActivity. The back
 * arrow closes the screen.
 */
package com.pelnelio.conet.euboxm.ui.activity.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.databinding.ActSettingBinding;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;
import com.pelnelio.conet.euboxm.ui.style12.Style12AboutActivity;

/**
 * 设置: clears the in-memory lists of CacheManager, opens the about page.
 */
public class SettingActivity extends BaseActivity {

    ActSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound before super.onCreate, so binding is set for any code run from there.
        binding = DataBindingUtil.setContentView(this, R.layout.act_setting);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAttrs() {
        binding.itemClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap sets both entries to null again and leaves the label as 已清除.
                CacheManager.ClassBean.set(null);
                CacheManager.HomeArticle.set(null);
                binding.itemClearCache.setTvRightText("已清除");
            }
        });
        binding.itemAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened on top of this screen, so going back returns here.
                startActivity(new Intent(SettingActivity.this, Style12AboutActivity.class));
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sets the fixed title and makes the left button finish the activity.
        binding.tvTitle.setTitle("设置");
        binding.tvTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Empty: nothing is fetched for this screen.
     */
    @Override
    public void loadData() {
    }
}
