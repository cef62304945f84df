/*
 * Tests OpenResultActivity opened by tapping the ssq row of MainActivity, shown with only
 * FragmentOneStyle3. With StandIns' sample data, the 20 newest ssq draws are listed under the
 * kind's name, each row showing issue, date and numbers. With a server given an empty folder, the
 * request fails, the loading dialog closes and the list stays empty.
 */
package cn.velvalix.ticketsystem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style3.FragmentOneStyle3;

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

@RunWith(RobolectricTestRunner.class)
public class OpenResultActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started by each test and stopped after it by stop().
     */
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheLatestDrawsOfTheKindUnderItsName() throws Exception {
        server = StandIns.startWithSampleData();
        final OpenResultActivity result = openedFromTheSsqRow();
        // Waits until the list has laid out at least one row, so getChildAt(0) below is a real row
        // view.
        assertTrue(StandIns.runUntil(() -> result.binding.lvResult.getChildCount() > 0));
        assertEquals("双色球", ((TextView) result.binding.tvTitle.getChildAt(1)).getText().toString());
        // The sample has 45 draws of ssq; the 20 newest are shown, newest first.
        assertEquals(20, result.datas.size());
        // With the list at its top, child 0 is the row of the newest draw.
        View newest = result.binding.lvResult.getChildAt(0);
        // The row wraps the issue number in 第 and 期.
        assertEquals("第2026140期", ((TextView) newest.findViewById(R.id.tv_issue)).getText().toString());
        assertEquals("2026-12-15 21:15:00", ((TextView) newest.findViewById(R.id.tv_date)).getText().toString());
        // Six numbers joined by commas, then one more after a plus sign.
        assertEquals("15,17,19,28,29,30+07", ((TextView) newest.findViewById(R.id.tv_numbers)).getText().toString());
    }

    @Test
    public void anErrorReplyEndsTheDialogAndShowsNoDraws() throws Exception {
        // Both the data folder and bmob.json point into an empty temporary folder, so the draws
        // request ends in an error reply.
        Path empty = folder.getRoot().toPath();
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        final OpenResultActivity result = openedFromTheSsqRow();
        // The dialog closing shows the failed request was handled.
        assertTrue(StandIns.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(result.datas.isEmpty());
    }

    /**
     * Builds the home with FragmentOneStyle3 as its only tab, taps the ssq row straight after
     * setup, and builds OpenResultActivity from the Intent that tap started.
     */
    private static OpenResultActivity openedFromTheSsqRow() {
        Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {FragmentOneStyle3.class.getName()});
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        home.findViewById(R.id.ll_item_ssq).performClick();
        return Robolectric.buildActivity(OpenResultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
