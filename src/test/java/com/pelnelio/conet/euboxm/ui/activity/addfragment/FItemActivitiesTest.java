/*
 * Checks three drawer items of MDHomeActivity. For each one, open fires the menu item's action and
 * builds the screen from the intent the home recorded. It then checks the text in the title bar's
 * second child and returns the fragment in fl_content once that fragment has a view. The test
 * checks each fragment's type, and for the news screen also the news_id argument it was given.
 */
package com.pelnelio.conet.euboxm.ui.activity.addfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.activity.md.MDHomeActivity;
import com.pelnelio.conet.euboxm.ui.duitang.FragmentDuiTangFenLei;
import com.pelnelio.conet.euboxm.ui.fragment.news.NewsFragment;
import com.pelnelio.conet.euboxm.ui.web.zixun.FragmentZXSC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The F-item screens, opened from the drawer home. */
@RunWith(RobolectricTestRunner.class)
public class FItemActivitiesTest {

    @Test
    public void eachIsTitledAndShowsItsFragment() {
        MDHomeActivity home = Robolectric.buildActivity(MDHomeActivity.class).setup().get();
        // All three items are opened from the same home. getNextStartedActivity takes the recorded
        // intents in order, so each item must start its screen before the next item is opened.
        Fragment two = open(home, R.id.nav_friends, FItemTwoActivity.class, "分类");
        assertTrue(two instanceof FragmentDuiTangFenLei);
        Fragment four = open(home, R.id.nav_sign, FItemFourActivity.class, "新闻");
        assertTrue(four instanceof NewsFragment);
        assertEquals("T1356600029035", four.getArguments().getString("news_id"));
        Fragment five = open(home, R.id.nav_order, FItemFiveActivity.class, "资讯");
        assertTrue(five instanceof FragmentZXSC);
    }

    /** Opens the drawer item's screen; checks its title and returns the fragment it shows. */
    private static Fragment open(MDHomeActivity home, int item, Class<? extends AppCompatActivity> screen,
            String title) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The home's started intent is only recorded, not run. setup builds the screen from it
        // through create, start and resume.
        AppCompatActivity activity = Robolectric.buildActivity(screen,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView bar = (TextView) ((ViewGroup) activity.findViewById(R.id.tv_title)).getChildAt(1);
        assertEquals(title, bar.getText().toString());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A non-null view shows the fragment was created and inflated once the screen was set up.
        assertNotNull(fragment.getView());
        return fragment;
    }
}
