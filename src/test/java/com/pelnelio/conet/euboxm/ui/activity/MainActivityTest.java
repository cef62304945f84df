/*
 * Checks MainActivity's bottom tabs without any server. With no extras, the activity builds four
 * default tab buttons and shows FragmentOneStyle20 in fl_container. A click on the fourth button
 * swaps in FragmentFourStyle20. An EXTRA_TABS array of fragment class names replaces the defaults
 * with one tab per name, and the first named fragment is shown.
 */
package com.pelnelio.conet.euboxm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.fragment.style20.FragmentFourStyle20;
import com.pelnelio.conet.euboxm.ui.fragment.style20.FragmentOneStyle20;
import com.pelnelio.conet.euboxm.ui.fragment.style3.FragmentOneStyle3;
import com.pelnelio.conet.euboxm.ui.fragment.style3.FragmentTwoStyle3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheFourDefaultTabsAndSwitchesBetweenThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, activity.binding.rgTabs.getChildCount());
        assertEquals("开奖", ((RadioButton) activity.binding.rgTabs.getChildAt(0)).getText().toString());
        assertTrue(shown(activity) instanceof FragmentOneStyle20);

        activity.binding.rgTabs.getChildAt(3).performClick();
        // Runs the main looper's pending work, such as the fragment change the click queued,
        // before the shown fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof FragmentFourStyle20);
    }

    @Test
    public void theTabsExtraNamesTheFragments() {
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_TABS,
                new String[] {FragmentOneStyle3.class.getName(), FragmentTwoStyle3.class.getName()});
        // The extra gives two class names, so the activity builds two tab buttons in place of the
        // four defaults.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(2, activity.binding.rgTabs.getChildCount());
        assertTrue(shown(activity) instanceof FragmentOneStyle3);
    }

    /**
     * Returns the fragment now in the home's container, which is the one the selected tab shows.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
