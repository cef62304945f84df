/*
 * Starts MainActivity with no extras, which shows the default home, against either the sample data
 * or an empty folder. With sample data, the first tab lists the kinds that lottery_names keeps,
 * and the third tab shows the newest articles with their source. With an empty folder, the loading
 * dialog closes after the error reply and the list stays empty. shown finds whichever fragment
 * currently sits in fl_container.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;

import standin.WebServiceStandIn;

/** The default home, started as the README's start command starts it, reading the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DefaultHomeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheSampleKindsAndTheNewestArticles() throws Exception {
        server = StandIns.startWithSampleData();
        // No EXTRA_TABS extra is given, so the default tabs are used, with FragmentOneStyle20
        // shown first.
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final FragmentOneStyle20 kinds = (FragmentOneStyle20) shown(activity);
        assertTrue(StandIns.runUntil(() -> !kinds.datas.isEmpty()));
        // The sample's 15 kinds less the 4 that lottery_names leaves out, in the reply's order.
        assertEquals(11, kinds.datas.size());
        // The first and last of the 11 kinds, in the order the reply lists them.
        assertEquals("超级大乐透", kinds.datas.get(0).getDescr());
        assertEquals("重庆时时彩", kinds.datas.get(10).getDescr());

        // Tab buttons in rg_tabs are found by id, and 3 picks the news tab.
        activity.findViewById(R.id.rg_tabs).findViewById(3).performClick();
        // runUntil loops until executePendingTransactions reports nothing left to run, so the
        // switch to the new tab has finished; its result is not asserted.
        StandIns.runUntil(() -> false == activity.getSupportFragmentManager().executePendingTransactions());
        final FragmentThreeStyle20 news = (FragmentThreeStyle20) shown(activity);
        // Three children means three articles have been bound.
        assertTrue(StandIns.runUntil(() -> news.binding.updateViewMsg.getChildCount() == 3));
        TextView newest = news.binding.updateViewMsg.getChildAt(0).findViewById(R.id.tv_tittle);
        // The right-hand text shows the source with its prefix.
        TextView source = news.binding.updateViewMsg.getChildAt(0).findViewById(R.id.tv_right_content);
        assertEquals("彩市新闻第14期", newest.getText().toString());
        assertEquals("来源：体彩中心", source.getText().toString());
    }

    @Test
    public void anErrorReplyEndsTheLoadingDialogAndLeavesTheListEmpty() throws Exception {
        Path empty = folder.getRoot().toPath();
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final FragmentOneStyle20 kinds = (FragmentOneStyle20) shown(activity);
        // The request's loading dialog ends once the error reply has been handled.
        assertTrue(StandIns.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing()));
        // The error reply leaves the list of kinds empty.
        assertTrue(kinds.datas.isEmpty());
    }

    private static Object shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
