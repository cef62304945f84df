/*
 * Starts the default home on the sample data, taps the second kind in FragmentOneStyle20's list,
 * and checks the recorded intent. That intent opens OpenResultActivity and carries the TicketType
 * for fc3d. ticketType is package-private so other tests in this package can read the TicketType
 * the same way.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.OpenResultActivity;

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
public class FragmentOneStyle20Test {
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aTapOpensTheResultsOfThatKind() throws Exception {
        server = StandIns.startWithSampleData();
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        final FragmentOneStyle20 kinds = (FragmentOneStyle20) home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // More than one child must be laid out before child 1 can be tapped.
        assertTrue(StandIns.runUntil(() -> kinds.binding.rvQureList.getChildCount() > 1));
        // Child 1 is the second kind shown, fc3d.
        kinds.binding.rvQureList.getChildAt(1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OpenResultActivity.class.getName(), next.getComponent().getClassName());
        TicketType kind = ticketType(next.getExtras());
        assertEquals("fc3d", kind.code);
        assertEquals("福彩3d", kind.descr);
    }

    /**
     * Returns the value under the first key the bundle's key set yields, so it finds the
     * TicketType only when that is the bundle's sole entry.
     */
    static TicketType ticketType(Bundle extras) {
        return (TicketType) extras.get(extras.keySet().iterator().next());
    }
}
