/*
 * Starts from style 10's home tab, whose first tile must start KJListActivity. That activity is
 * built from the started intent and lists the 14 sample kinds. The second row shows the kind's
 * name and draw-time note, and its tap starts OpenResultActivity. The first child of tvTitle acts
 * as a back button that finishes the activity.
 */
package com.pelnelio.conet.euboxm.ui.style12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import cn.velvalix.ticketsystem.ui.OpenResultActivity;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style10.FragmentOneStyle10;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class KJListActivityTest {
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void styleTensFirstTileListsTheKindsAndTheBackButtonClosesIt() throws Exception {
        server = StandIns.startWithSampleData();
        Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {FragmentOneStyle10.class.getName()});
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        // ll_item1 is found through the activity because the tab was created from EXTRA_TABS, not
        // held by the test.
        home.findViewById(R.id.ll_item1).performClick();
        final KJListActivity list = Robolectric.buildActivity(KJListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The list fills from the server reply, so the size check waits for a laid-out row.
        assertTrue(StandIns.runUntil(() -> list.binding.rvQureList.getChildCount() > 0));
        assertEquals(14, list.datas.size());
        // Both views are looked up inside row 1, the second kind.
        TextView name = list.binding.rvQureList.getChildAt(1).findViewById(R.id.tv_name);
        TextView note = list.binding.rvQureList.getChildAt(1).findViewById(R.id.tv_open_time);
        assertEquals("福彩3d", name.getText().toString());
        assertEquals("每天21:15开奖", note.getText().toString());

        list.binding.rvQureList.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OpenResultActivity.class.getName(), next.getComponent().getClassName());

        // tvTitle's first child is the back control; its click must finish the list.
        list.binding.tvTitle.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
    }
}
