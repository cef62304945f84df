/*
 * Tests HistoryActivity opened the way a user would. MainActivity is shown with only
 * FragmentTwoStyle20, the first row of its list is tapped, and the Intent that tap starts builds
 * the history. With StandIns' sample data, the list pages in by scrolling until the draws run out.
 * With a server given an empty folder, the load fails, the loading dialog closes and nothing is
 * listed. Each test starts its own server, and stop() ends it afterwards.
 */
package cn.velvalix.ticketsystem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style20.FragmentTwoStyle20;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Path;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by each test; stop() after the test relies on it having been started.
     */
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void scrollingToTheEndLoadsMoreDrawsUntilTheHistoryEnds() throws Exception {
        server = StandIns.startWithSampleData();
        // setup() drives the activity through create, start and resume, so its first load begins
        // here.
        final HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, tapOnTheFirstKind()).setup().get();
        // Child 1 of the title bar is its title label; child 0 is the back label.
        assertEquals("超级大乐透", ((TextView) history.binding.tvTitle.getChildAt(1)).getText().toString());
        // A full first page holds 20 draws.
        assertTrue(StandIns.runUntil(() -> history.datas.size() == 20));
        // The sample has 25 draws of dlt: a second page of 5 ends the history.
        scrollToTheEnd(history);
        assertTrue(StandIns.runUntil(() -> history.datas.size() == 25));
        assertEquals("2026116", history.datas.get(24).expect);
        // The test takes an unchanged count of shown dialogs as the sign that no further page was
        // asked for.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Once the history has ended, a scroll to the end asks for nothing more.
        scrollToTheEnd(history);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(25, history.datas.size());
    }

    @Test
    public void anErrorReplyEndsTheDialogAndShowsNoDraws() throws Exception {
        server = StandIns.startWithSampleData();
        // The tap runs against the sample-data server, so the home tab has a row to tap before the
        // server is swapped.
        Intent opened = tapOnTheFirstKind();
        // The draws are asked of a stand-in without data, which answers with an error.
        server.stop();
        Path empty = folder.getRoot().toPath();
        // Both the data folder and the bmob.json path point into an empty temporary folder, where
        // bmob.json does not exist.
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        final HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, opened).setup().get();
        // The latest dialog closing marks the end of the failed request.
        assertTrue(StandIns.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(history.datas.isEmpty());
        // A failed load leaves the page counter at 0.
        assertEquals(0, history.page);
    }

    /**
     * Starts MainActivity with FragmentTwoStyle20 as its only tab, waits for its list to fill,
     * taps the first row and returns the Intent that tap started.
     */
    private static Intent tapOnTheFirstKind() throws InterruptedException {
        Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {FragmentTwoStyle20.class.getName()});
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        final ViewGroup kinds = home.findViewById(R.id.rv_qure_list);
        assertTrue(StandIns.runUntil(() -> kinds.getChildCount() > 0));
        kinds.getChildAt(0).performClick();
        // Robolectric records started activities rather than launching them; this takes the one
        // the tap started.
        return shadowOf(home).getNextStartedActivity();
    }

    /** What the list tells its scroll listener when it has been scrolled to its last row. */
    private static void scrollToTheEnd(HistoryActivity history) {
        // AbsListView has no public getter for its scroll listener, so the private field is read
        // by reflection.
        AbsListView list = history.binding.lvHistory;
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        // A first visible row of 0 with as many visible rows as the list holds puts the list at
        // its end. The idle state change then ends the scroll the way a finished fling would
        // report it.
        listener.onScroll(list, 0, list.getCount(), list.getCount());
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
