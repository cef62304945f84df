package com.pelnelio.conet.euboxm.ui.activity;

import android.databinding.DataBindingUtil;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.ActForecastBinding;

/**
 * 预测 - the forecast articles whose castType is the String extra "type", listed as
 * QureListActivity lists articles; the title bar shows the extra "name".
 */
public class ForeCastActivity extends QureListActivity {

    @Override
    void bindViews() {
        ActForecastBinding binding = DataBindingUtil.setContentView(this, R.layout.act_forecast);
        tvTitle = binding.tvTitle;
        materialStylePtrFrame = binding.materialStylePtrFrame;
        loadMore = binding.loadMore;
        lvList = binding.lvList;
        titleName = getIntent().getStringExtra("name");
        whereKey = "castType";
        whereValue = getIntent().getStringExtra("type");
    }
}
