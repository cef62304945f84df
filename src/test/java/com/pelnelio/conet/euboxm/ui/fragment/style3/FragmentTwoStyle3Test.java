/*
 * Checks the forecast tab's eight tiles and its expert grid. Each tile tap must start
 * ForeCastActivity with a type code and the tile's own label as name. The grid fills from the
 * server's sample experts, and an expert tap starts ForeCastZuCaiActivity with that expert. A
 * second test runs the server with no data and expects the loading dialog closed and no experts.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlafen.sunney.sshce.ui.activity.ForeCastZuCaiActivity;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.net.bean.ZhuanJia;
import com.pelnelio.conet.euboxm.ui.ArticleLists;
import com.pelnelio.conet.euboxm.ui.activity.ForeCastActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;

import standin.WebServiceStandIn;

/** The forecast tab: eight lottery tiles over the grid of experts. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTwoStyle3Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theTilesOpenTheirForecastsAndAnExpertOpensHisPage() throws Exception {
        server = StandIns.startWithSampleData();
        final FragmentTwoStyle3 tab = (FragmentTwoStyle3) StandIns.homeTab(FragmentTwoStyle3.class);
        ViewGroup[] tiles = {tab.binding.llItem1, tab.binding.llItem2, tab.binding.llItem3, tab.binding.llItem4,
                tab.binding.llItem5, tab.binding.llItem6, tab.binding.llItem7, tab.binding.llItem8};
        // Codes pair with tiles by index and are not in tile order past the fourth: tile 5 sends
        // 21, tile 6 sends 24, tile 7 sends 22, tile 8 sends 23.
        String[] types = {"1", "2", "3", "4", "21", "24", "22", "23"};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            // Each tap's intent is read before the next tap, so index i checks the intent from
            // tile i.
            Intent forecast = shadowOf(tab.getActivity()).getNextStartedActivity();
            assertEquals(ForeCastActivity.class.getName(), forecast.getComponent().getClassName());
            assertEquals(types[i], forecast.getStringExtra("type"));
            assertEquals(((TextView) tiles[i].getChildAt(0)).getText().toString(), forecast.getStringExtra("name"));
        }

        // The four sample experts, newest first.
        assertTrue(StandIns.runUntil(() -> tab.binding.rvTypeList.getChildCount() == 4));
        // With newest first, index 3 is the last of the four.
        TextView name = tab.binding.rvTypeList.getChildAt(3).findViewById(R.id.tv_name);
        assertEquals("王老师", name.getText().toString());
        tab.binding.rvTypeList.getChildAt(3).performClick();
        Intent expert = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ForeCastZuCaiActivity.class.getName(), expert.getComponent().getClassName());
        // The expert goes over as a serialized ZhuanJia under zhuanjia_msg; the sample one has
        // type id 1.
        assertEquals("1", ((ZhuanJia) expert.getSerializableExtra("zhuanjia_msg")).getTypeId());
        // The loading dialog shown for the request is closed once the experts are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBmobErrorEndsTheLoadingDialogAndLeavesTheGridEmpty() throws Exception {
        // This is a fresh empty folder, so the data file path named here does not exist; the test
        // relies on this to get an error reply.
        Path empty = folder.getRoot().toPath();
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        FragmentTwoStyle3 tab = (FragmentTwoStyle3) StandIns.homeTab(FragmentTwoStyle3.class);
        // Idling the main looper runs the queued reply handling before the dialog and datas are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(tab.datas.isEmpty());
    }
}
