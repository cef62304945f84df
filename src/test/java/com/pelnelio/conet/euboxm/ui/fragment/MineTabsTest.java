/*
 * Builds MainActivity with a single "mine" tab for each style and clicks every row, checking the
 * screen it starts. Styles 20 to 23 share the same four row ids and icon ids, so one loop checks
 * them all against the same four screens. Style 2 has its own five row ids, and each of its rows
 * must show a non-empty title in its first child. Row arrays and screen arrays are paired by
 * index.
 */
package com.pelnelio.conet.euboxm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFourActivity;
import com.pelnelio.conet.euboxm.ui.activity.find.TulingHomeActivity;
import com.pelnelio.conet.euboxm.ui.activity.mine.SettingActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style20.FragmentFourStyle20;
import com.pelnelio.conet.euboxm.ui.fragment.style21.FragmentFourStyle21;
import com.pelnelio.conet.euboxm.ui.fragment.style22.FragmentFourStyle22;
import com.pelnelio.conet.euboxm.ui.fragment.style23.FragmentFourStyle23;
import com.pelnelio.conet.euboxm.ui.fragment.style3.FragmentFourStyle2;
import com.pelnelio.conet.euboxm.ui.style12.Style12AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "mine" tabs of styles 2 and 20-23, each shown as the home's only tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTabsTest {

    @Test
    public void eachRowShowsItsIconAndOpensItsScreen() {
        // Shared by the four styles: rows ll_item1 to ll_item4 start these screens in this order.
        Class<?>[] four = {TulingHomeActivity.class, FItemFiveActivity.class, SettingActivity.class,
                Style12AboutActivity.class};
        for (Class<?> tab : new Class<?>[] {FragmentFourStyle20.class, FragmentFourStyle21.class,
                FragmentFourStyle22.class, FragmentFourStyle23.class}) {
            Activity home = start(tab);
            int[] rows = {R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4};
            int[] icons = {R.id.asv2, R.id.asv3, R.id.asv4, R.id.asv5};
            for (int i = 0; i < rows.length; i++) {
                // Each row's icon must have a drawable once setup has run.
                assertNotNull(tab.getSimpleName(), ((ImageView) home.findViewById(icons[i])).getDrawable());
                assertEquals(four[i].getName(), opened(home, rows[i]));
            }
        }
        // FragmentFourStyle2 lives in the style3 package but has its own row ids.
        Activity home = start(FragmentFourStyle2.class);
        int[] rows = {R.id.item_my_study, R.id.item_my_robot, R.id.item_my_news, R.id.item_my_setting,
                R.id.item_my_about};
        Class<?>[] two = {FItemFiveActivity.class, TulingHomeActivity.class, FItemFourActivity.class,
                SettingActivity.class, Style12AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // The row's first child is its title TextView; an empty text fails the check.
            TextView title = (TextView) ((ViewGroup) home.findViewById(rows[i])).getChildAt(0);
            assertNotEquals("", title.getText().toString());
            assertEquals(two[i].getName(), opened(home, rows[i]));
        }
    }

    private static Activity start(Class<?> tab) {
        // A one-name EXTRA_TABS gives a home whose only tab is this one.
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {tab.getName()});
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String opened(Activity home, int row) {
        home.findViewById(row).performClick();
        // getNextStartedActivity pops the intent, so each call reads only the screen that this
        // row's click started.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }
}
