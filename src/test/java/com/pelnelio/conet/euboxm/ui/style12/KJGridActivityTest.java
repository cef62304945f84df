/*
 * Tests KJGridActivity, the grid of kinds reached from the drawer of MDHomeActivity. The first
 * test follows the drawer item to the grid and then to a kind's draw list, checking which icon
 * each kind gets. The second feeds handleResponse a built list to show how unnamed kinds beyond
 * the 24th are dropped. The third expects an error reply to close the dialog and leave the grid
 * empty.
 */
package com.pelnelio.conet.euboxm.ui.style12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.ListView;

import cn.velvalix.ticketsystem.bean.OpenResult;
import cn.velvalix.ticketsystem.ui.OpenResultActivity;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.ui.activity.md.MDHomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class KJGridActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theDrawerOpensTheKindsAndATapOpensThatKindsDraws() throws Exception {
        server = StandIns.startWithSampleData();
        MDHomeActivity home = Robolectric.buildActivity(MDHomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_call, 0);
        // Choosing nav_call in the drawer starts KJGridActivity, and that started intent is used
        // to build the grid so it sees the same extras.
        final KJGridActivity grid = Robolectric.buildActivity(KJGridActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(StandIns.runUntil(() -> grid.binding.rvQureList.getChildCount() > 0));
        // The 10 sample kinds named in lis_need_name, with icons in the order they come, and the
        // 4 others but 六场半全场 with the shared ninth icon.
        assertEquals(14, grid.datas.size());
        // Index 6 is a named kind with its own icon, while indices 7 and 9 share icon_caiwu and
        // index 10 gets icon_konglong.
        assertEquals(Arrays.asList("ssq", R.drawable.icon_ssq), row(grid.datas.get(6)));
        assertEquals(Arrays.asList("zcsfc", R.drawable.icon_caiwu), row(grid.datas.get(7)));
        assertEquals(Arrays.asList("zcjqc", R.drawable.icon_caiwu), row(grid.datas.get(9)));
        assertEquals(Arrays.asList("bjkl8", R.drawable.icon_konglong), row(grid.datas.get(10)));

        // The first kind's tap starts OpenResultActivity, which is built from that intent and
        // loads its draws from the server.
        grid.binding.rvQureList.getChildAt(0).performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        OpenResultActivity result = Robolectric.buildActivity(OpenResultActivity.class, next).setup().get();
        final ListView draws = result.findViewById(R.id.lv_result);
        // Draws load after setup; the sample reply gives twenty, and the first carries its numbers
        // as one code string.
        assertTrue(StandIns.runUntil(() -> draws.getCount() == 20));
        assertEquals("03,09,14,23,32+02,12", ((OpenResult) draws.getItemAtPosition(0)).openCode);
    }

    @Test
    public void kindsOutsideTheNamesAreKeptOnlyAmongTheFirst24() throws Exception {
        // The data folder is empty; here the reply is fed in by hand, so the server's data is not
        // used.
        server = StandIns.start(folder.getRoot().toPath(), folder.getRoot().toPath().resolve("bmob.json"));
        KJGridActivity grid = Robolectric.buildActivity(KJGridActivity.class).setup().get();
        List<ClassBean> reply = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Twenty-four unnamed kinds, k0 to k23, fill the first 24 places.
            reply.add(new ClassBean("k" + i, "k" + i, "", 0));
        }
        // Index 24 is unnamed and past the first 24, index 25 is the named ssq, and the next line
        // turns index 3 into zcbqc.
        reply.add(new ClassBean("late", "late", "", 0));
        reply.add(new ClassBean("ssq", "双色球", "", 0));
        reply.set(3, new ClassBean("zcbqc", "六场半全场", "", 0));
        grid.handleResponse(reply);
        shadowOf(Looper.getMainLooper()).idle();
        // Trace: of the first 24, zcbqc is removed and 23 remain; late is dropped; ssq is kept,
        // giving 24 with ssq last.
        assertEquals(24, grid.datas.size());
        assertFalse(grid.datas.contains(reply.get(3)));
        // In this list ssq gets ball_green rather than icon_ssq.
        assertEquals(Arrays.asList("ssq", R.drawable.ball_green), row(grid.datas.get(23)));
    }

    @Test
    public void anErrorReplyEndsTheDialogAndLeavesNoKinds() throws Exception {
        Path empty = folder.getRoot().toPath();
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        final KJGridActivity grid = Robolectric.buildActivity(KJGridActivity.class).setup().get();
        // The dialog closes once the error reply is handled, and no kinds are added.
        assertTrue(StandIns.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(grid.datas.isEmpty());
    }

    /**
     * Pairs code and icon id so a single equals checks both.
     */
    private static List<Object> row(ClassBean kind) {
        return Arrays.asList(kind.getCode(), kind.getImageId());
    }
}
