/*
 * Drives the drawer home's navigation menu. For each of six menu ids it opens the drawer without
 * animation, fires the item, lets the closing slide finish, and checks both the screen that was
 * started and that the drawer ended closed. The items and screens arrays are paired by index, so
 * they must keep the same length and order.
 */
package com.pelnelio.conet.euboxm.ui.activity.md;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.GravityCompat;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.activity.QureListActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFourActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemTwoActivity;
import com.pelnelio.conet.euboxm.ui.activity.mine.SettingActivity;
import com.pelnelio.conet.euboxm.ui.style12.KJGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The drawer home, the second launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class MDHomeActivityTest {

    @Test
    public void eachDrawerItemOpensItsScreenAndClosesTheDrawer() {
        // setup() runs the activity through create, start and resume, so the binding and the
        // drawer exist before the loop uses them.
        MDHomeActivity home = Robolectric.buildActivity(MDHomeActivity.class).setup().get();
        int[] items = {R.id.nav_call, R.id.nav_friends, R.id.nav_wallet, R.id.nav_sign, R.id.nav_order,
                R.id.nav_setting};
        Class<?>[] screens = {KJGridActivity.class, FItemTwoActivity.class, QureListActivity.class,
                FItemFourActivity.class, FItemFiveActivity.class, SettingActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Opening with animate false makes isDrawerOpen true at once. The drawer is reopened
            // on each pass because the previous item closed it.
            home.binding.drawLayout.openDrawer(GravityCompat.START, false);
            assertTrue(home.binding.drawLayout.isDrawerOpen(GravityCompat.START));
            home.binding.navView.getMenu().performIdentifierAction(items[i], 0);
            // The drawer slides shut as frames are drawn; a frame a second later ends the slide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Steps the drawer's scroller by hand at the advanced clock so the slide can settle;
            // the idle that follows runs any main-looper work still queued.
            home.binding.drawLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity pops the intent, so each pass sees only the screen started by
            // its own item.
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertFalse(home.binding.drawLayout.isDrawerOpen(GravityCompat.START));
        }
    }
}
