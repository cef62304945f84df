/*
 * Builds one equal-width radio button per tab name and swaps the matching fragment into
 * fl_container whenever the checked button changes. initAttrs fills tabs before initViews builds
 * the buttons. Each button's id is its tab index plus one, which is how a checked id maps back to
 * a class name.
 */
package com.pelnelio.conet.euboxm.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.ActivityMainBinding;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;

/**
 * The home: a bottom tab bar over the fragment container. The tabs are the fragments named (full
 * class names) by the intent extra "tabs", or else by the string-array home_tabs.
 */
public class MainActivity extends BaseActivity {
    public static final String EXTRA_TABS = "tabs";

    ActivityMainBinding binding;
    String[] tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is bound before super.onCreate, so binding is already set for any code run
        // from there.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAttrs() {
        tabs = getIntent().getStringArrayExtra(EXTRA_TABS);
        if (tabs == null) {
            tabs = getResources().getStringArray(R.array.home_tabs);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        String[] titles = getResources().getStringArray(R.array.home_tab_titles);
        for (int i = 0; i < tabs.length; i++) {
            RadioButton tab = new RadioButton(this);
            // Ids start at 1, so checkedId - 1 is the tab index: the third button gets id 3 and
            // shows tabs[2].
            tab.setId(i + 1);
            tab.setButtonDrawable(null);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.nav_menu_text_color));
            // When home_tab_titles is shorter than tabs, the title falls back to the simple class
            // name; for example com.x.HomeFragment becomes HomeFragment.
            tab.setText(i < titles.length ? titles[i] : tabs[i].substring(tabs[i].lastIndexOf('.') + 1));
            // A width of 0 with weight 1 gives every tab an equal share of the bar.
            binding.rgTabs.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
        }
        binding.rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId - 1);
            }
        });
        // Checking the first tab fires the listener, which shows tabs[0]. This happens only on a
        // fresh start; after a re-creation, the FragmentManager restores the fragment that was
        // shown.
        if (savedInstanceState == null) {
            // RadioGroup.check would report the change twice and show the first tab twice.
            ((RadioButton) binding.rgTabs.getChildAt(0)).setChecked(true);
        }
    }

    @Override
    public void loadData() {
    }

    void showTab(int index) {
        // Each switch creates a new instance from the class name and replaces the previous
        // fragment, so a tab's fragment is rebuilt every time it is shown.
        Fragment fragment = Fragment.instantiate(this, tabs[index]);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }
}
