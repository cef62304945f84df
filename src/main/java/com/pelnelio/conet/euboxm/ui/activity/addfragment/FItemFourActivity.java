/*
 * Shows the 新闻 title bar above a NewsFragment in fl_content and passes it NEWS_ID as the "news_id"
 * argument; the back arrow closes the activity.
 */
package com.pelnelio.conet.euboxm.ui.activity.addfragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.ActFItemFourBinding;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;
import com.pelnelio.conet.euboxm.ui.fragment.news.NewsFragment;

/**
 * 新闻 - a title bar over NewsFragment showing one NetEase channel.
 */
public class FItemFourActivity extends BaseActivity {

    /**
     * NetEase channel id of the list, the one FragmentThreeStyle3News reads.
     */
    private static final String NEWS_ID = "T1356600029035";

    ActFItemFourBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound before super.onCreate, so binding is set for any code run from there.
        binding = DataBindingUtil.setContentView(this, R.layout.act_f_item_four);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAttrs() {
        // Added once; after a re-creation the FragmentManager restores it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            // Built only when fl_content holds no fragment, so after a re-creation the restored
            // fragment keeps the arguments it already had.
            NewsFragment fragment = NewsFragment.getInstance();
            Bundle args = new Bundle();
            args.putString("news_id", NEWS_ID);
            // The arguments are attached before the transaction adds the fragment, so they are in
            // place from its first lifecycle call.
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, fragment)
                    .commit();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sets the fixed title and makes the left button finish the activity.
        binding.tvTitle.setTitle("新闻");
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
