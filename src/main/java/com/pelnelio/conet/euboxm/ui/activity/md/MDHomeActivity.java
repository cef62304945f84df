/*
 * Home screen built around a navigation drawer whose menu items each start another activity and
 * then close the drawer. onCreate creates the data binding before calling super.onCreate.
 * initViews reads binding, so binding must be set before initViews runs. initViews also fills a
 * five-entry string list and an ArrayAdapter over it, and it sets the drawer's text colors,
 * initial checked item and selection listener.
 */
package com.pelnelio.conet.euboxm.ui.activity.md;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.ActMdHomeBinding;
import com.pelnelio.conet.euboxm.ui.activity.QureListActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFourActivity;
import com.pelnelio.conet.euboxm.ui.style12.KJGridActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemTwoActivity;
import com.pelnelio.conet.euboxm.ui.activity.mine.SettingActivity;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;

import java.util.ArrayList;

public class MDHomeActivity extends BaseActivity {
    private ArrayList<String> menuList;
    private ArrayAdapter<String> adapter;
    ActMdHomeBinding binding;

    @Override
    public void initAttrs() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        menuList = new ArrayList<>();
        // Adds the entries dd0 through dd4.
        for (int i = 0; i < 5; i++) {
            menuList.add("dd" + i);
        }
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, menuList);
        // A ColorStateList lets the menu text color change with each item's state, such as checked
        // or not.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.nav_menu_text_color);
        binding.navView.setItemTextColor(colorStateList);
        // nav_call starts out as the highlighted menu item.
        binding.navView.setCheckedItem(R.id.nav_call);
//      导航栏图标显示原始颜色
        binding.navView.setItemIconTintList(null);
        binding.navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // An id not listed here starts nothing, but the drawer still closes below.
                switch (item.getItemId()) {
                    //每个菜单项打开对应的界面
                    case R.id.nav_call:
                        startActivity(new Intent(MDHomeActivity.this, KJGridActivity.class));
                        break;
                    case R.id.nav_friends:
                        startActivity(new Intent(MDHomeActivity.this, FItemTwoActivity.class));
                        break;
                    case R.id.nav_wallet:
                        startActivity(new Intent(MDHomeActivity.this, QureListActivity.class));
                        break;
                    case R.id.nav_sign:
                        startActivity(new Intent(MDHomeActivity.this, FItemFourActivity.class));
                        break;
                    case R.id.nav_order:
                        startActivity(new Intent(MDHomeActivity.this, FItemFiveActivity.class));
                        break;
                    case R.id.nav_setting:
                        startActivity(new Intent(MDHomeActivity.this, SettingActivity.class));
                        break;
                }
                // Runs after every selection, including ids with no matching case.
                binding.drawLayout.closeDrawers();
                // Returning false tells NavigationView not to mark the tapped item as selected, so
                // the checked highlight does not move.
                return false;
            }
        });
    }



    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // DataBindingUtil.setContentView sets the layout as the content view and returns the
        // generated binding, which gives access to navView and drawLayout.
        binding= DataBindingUtil.setContentView(this, R.layout.act_md_home);
        super.onCreate(savedInstanceState);
    }
}
