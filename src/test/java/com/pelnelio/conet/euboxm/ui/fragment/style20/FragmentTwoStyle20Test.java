/*
 * Starts MainActivity with FragmentTwoStyle20 as its only tab, waits for its list to show kinds,
 * and checks how many kinds it keeps and which icon each one gets. A tap on the second row then
 * starts HistoryActivity with that kind's TicketType under KEY_TICKET_TYPE.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.HistoryActivity;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class FragmentTwoStyle20Test {
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsTheNamedKindsAndATapOpensThatKindsHistory() throws Exception {
        server = StandIns.startWithSampleData();
        // EXTRA_TABS takes fragment class names, and this one-element array makes
        // FragmentTwoStyle20 the shown tab.
        Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {FragmentTwoStyle20.class.getName()});
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        final FragmentTwoStyle20 kinds = (FragmentTwoStyle20) home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The wait ensures child 1 exists before it is tapped.
        assertTrue(StandIns.runUntil(() -> kinds.binding.rvQureList.getChildCount() > 1));
        // The 10 sample kinds in need_names; icons in the order they come, ssc from the eighth on.
        assertEquals(10, kinds.datas.size());
        // The first kind gets the first icon in order.
        assertEquals(R.drawable.a1, kinds.datas.get(0).getImageId());
        assertEquals("bjkl8", kinds.datas.get(7).getCode());
        // bjkl8, the eighth kind at index 7, is where the ssc icon starts.
        assertEquals(R.drawable.ssc, kinds.datas.get(7).getImageId());

        // Child 1 is the second kind listed, fc3d.
        kinds.binding.rvQureList.getChildAt(1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        // HistoryActivity reads the kind from this serializable extra.
        TicketType kind = (TicketType) next.getSerializableExtra(HistoryActivity.KEY_TICKET_TYPE);
        assertEquals("fc3d", kind.code);
        assertEquals("福彩3d", kind.descr);
    }
}
