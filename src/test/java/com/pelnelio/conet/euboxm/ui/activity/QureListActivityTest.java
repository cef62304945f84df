/*
 * Tests QureListActivity as reached from style 10's home. openFromTile shows FragmentOneStyle10 as
 * the only tab, clicks its second tile and builds the list from the recorded intent. With sample
 * data, the list loads ten articles per page, newest first. Each scroll to the end adds a page
 * until a short page ends the paging, and a pull-to-refresh goes back to the first page only. With
 * an empty folder for data and bmob.json, nothing loads.
 */
package com.pelnelio.conet.euboxm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.ArticleLists;
import com.pelnelio.conet.euboxm.ui.fragment.style10.FragmentOneStyle10;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

import standin.WebServiceStandIn;

/** The articles of one type, opened from a home tile (style 10's, type 1: 23 sample articles). */
@RunWith(RobolectricTestRunner.class)
public class QureListActivityTest {
    /**
     * Gives the error test an empty folder, so neither the web services nor bmob.json have any
     * data to read.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheTilesTypeNewestFirstAndOpensATappedArticle() throws Exception {
        server = StandIns.startWithSampleData();
        final QureListActivity list = openFromTile();
        assertEquals("数据课堂", ((TextView) list.tvTitle.getChildAt(1)).getText().toString());
        assertTrue(StandIns.runUntil(() -> list.datas.size() == 10));
        assertEquals("彩市新闻第14期", list.datas.get(0).getTitle());
        // Items 1 to 9 must all be type 1, and each must have a createdAt later than the next. The
        // loop starts at 1 so it can compare each item with the one before it.
        for (int i = 1; i < 10; i++) {
            assertEquals("1", list.datas.get(i).getType());
            assertTrue(list.datas.get(i - 1).getCreatedAt().compareTo(list.datas.get(i).getCreatedAt()) > 0);
        }

        // Position 1 is the second-newest article, so both its url and its title end in 13.
        list.lvList.performItemClick(null, 1, 0);
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals("http://news.example.com/article/13.html", article.getStringExtra("webUrl"));
        assertEquals("彩市新闻第13期", article.getStringExtra("article_title"));
        // Child 0 of the title bar acts as back, and its click finishes the activity.
        list.tvTitle.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void scrollingLoadsTheNextPagesUntilAShortOneEndsThemAndRefreshGoesBackToTheFirst() throws Exception {
        server = StandIns.startWithSampleData();
        final QureListActivity list = openFromTile();
        assertTrue(StandIns.runUntil(() -> list.datas.size() == 10));
        ArticleLists.scrollToEnd(list.lvList);
        // 23 sample articles make pages of 10, 10 and 3, so one scroll brings the count to 20 and
        // the footer still offers more.
        assertEquals(20, list.datas.size());
        assertEquals("加载更多…", footer(list));
        ArticleLists.scrollToEnd(list.lvList);
        // The short third page of 3 ends the paging, and the footer now says the end is reached.
        assertEquals(23, list.datas.size());
        assertEquals("已经到底了", footer(list));
        ArticleLists.scrollToEnd(list.lvList);
        // A scroll after the end loads nothing.
        assertEquals(23, list.datas.size());

        // The refresh drops the 23 rows and reloads the first ten. The next scroll then loads page
        // two again, which shows the paging was reset.
        ArticleLists.pullToRefresh(list.materialStylePtrFrame);
        assertEquals(10, list.datas.size());
        assertEquals("彩市新闻第14期", list.datas.get(0).getTitle());
        assertFalse(list.materialStylePtrFrame.isRefreshing());
        ArticleLists.scrollToEnd(list.lvList);
        assertEquals(20, list.datas.size());
    }

    @Test
    public void aBmobErrorLeavesTheListEmpty() throws Exception {
        Path empty = folder.getRoot().toPath();
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        QureListActivity list = openFromTile();
        // Runs whatever the failed query queued on the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.datas.isEmpty());
    }

    private static QureListActivity openFromTile() {
        Fragment home = StandIns.homeTab(FragmentOneStyle10.class);
        // ll_item2 is the tile for type 1, titled 数据课堂.
        home.getView().findViewById(R.id.ll_item2).performClick();
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(QureListActivity.class, intent).setup().get();
    }

    private static String footer(QureListActivity list) {
        // Reads the footer's message, which tells whether more pages can load.
        return ((TextView) list.footView.findViewById(R.id.tv_footer_msg)).getText().toString();
    }
}
