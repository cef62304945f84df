/*
 * Follows the same flow for the style-22 second tab: sample data from the server, a wait for the
 * list, then checks on the four kinds. It also checks the HistoryActivity intent a row tap starts,
 * including the kind's code and description. Order follows the reply, so index 0 is bjkl8 and
 * index 1, the tapped row, is cqssc.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style22;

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
public class FragmentTwoStyle22Test {
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsTheNamedKindsAndATapOpensThatKindsHistory() throws Exception {
        server = StandIns.startWithSampleData();
        Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {FragmentTwoStyle22.class.getName()});
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        final FragmentTwoStyle22 kinds = (FragmentTwoStyle22) home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Waiting for more than one laid-out row keeps the size check from running before the
        // reply is bound.
        assertTrue(StandIns.runUntil(() -> kinds.binding.rvQureList.getChildCount() > 1));
        // The 4 sample kinds in need_type_name, in the reply's order.
        assertEquals(4, kinds.datas.size());
        assertEquals("bjkl8", kinds.datas.get(0).getCode());
        // The first kind gets type_gd_k3 as its icon.
        assertEquals(R.mipmap.type_gd_k3, kinds.datas.get(0).getImageId());

        // getNextStartedActivity returns the intent started by this click, which carries the
        // TicketType under KEY_TICKET_TYPE.
        kinds.binding.rvQureList.getChildAt(1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        TicketType kind = (TicketType) next.getSerializableExtra(HistoryActivity.KEY_TICKET_TYPE);
        assertEquals("cqssc", kind.code);
        assertEquals("重庆时时彩", kind.descr);
    }
}
