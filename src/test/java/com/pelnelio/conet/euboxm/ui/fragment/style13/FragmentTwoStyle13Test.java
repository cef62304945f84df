/*
 * Tests FragmentTwoStyle13 as the home's tab: a list header with two topic cards over a news list
 * that pages by 10. Each test starts its own server, either with the sample data or with a folder
 * that lacks bmob.json or holds a copy that the test deletes and rewrites. pageThroughFailures is
 * public and static so that FragmentTwoStyle15Test can run the same checks on its tab. It counts
 * rows through the wrapped adapter, so the header and footer are never counted.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.ui.ArticleLists;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFourActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import in.srain.cube.views.ptr.PtrFrameLayout;
import standin.WebServiceStandIn;

/** The topic cards over the news list (type "1": 23 sample articles), shown as the home's tab. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTwoStyle13Test {
    /**
     * Gives each test its own folder, used either as an empty data folder or to hold a copy of
     * bmob.json that the test can delete and rewrite.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheTwoNewestTopicsOverTheNewsAndOpensWhatIsTapped() throws Exception {
        server = StandIns.startWithSampleData();
        final FragmentTwoStyle13 tab = (FragmentTwoStyle13) StandIns.homeTab(FragmentTwoStyle13.class);
        // The wait covers both the first page of 10 and the second topic card, since the two may
        // arrive at different times.
        assertTrue(StandIns.runUntil(() -> tab.datas.size() == 10 && tab.article2 != null));
        // The topic cards are the list's first header view.
        View head = shadowOf(tab.binding.rvNews).getHeaderViews().get(0);
        assertEquals("专题：开奖热点3", text(head, R.id.tv_news_topic));
        assertEquals("专题：开奖热点3的简要介绍", text(head, R.id.tv_news_topic_article));
        assertEquals("专题：开奖热点2", text(head, R.id.tv_news_topic2));
        assertEquals("彩市新闻第14期", tab.datas.get(0).getTitle());

        head.findViewById(R.id.rl_news_topic2).performClick();
        // A tap on the second topic card starts an activity whose intent carries that topic's
        // webUrl.
        assertEquals("http://news.example.com/article/25.html", started(tab).getStringExtra("webUrl"));
        // The header is the list's first row.
        tab.binding.rvNews.performItemClick(null, 2, 0);
        // Position 2 is the second news row, datas index 1, one issue older than the 第14期 at index
        // 0.
        assertEquals("彩市新闻第13期", started(tab).getStringExtra("article_title"));
        head.findViewById(R.id.rl_news_title).performClick();
        // A tap on the news title row opens FItemFourActivity.
        assertEquals(FItemFourActivity.class.getName(), started(tab).getComponent().getClassName());
    }

    @Test
    public void scrollingLoadsTheNextPagesUntilAShortOneEndsThemAndRefreshGoesBackToTheFirst() throws Exception {
        server = StandIns.startWithSampleData();
        final FragmentTwoStyle13 tab = (FragmentTwoStyle13) StandIns.homeTab(FragmentTwoStyle13.class);
        assertTrue(StandIns.runUntil(() -> tab.datas.size() == 10));
        ArticleLists.scrollToEnd(tab.binding.rvNews);
        // Here scrollToEnd is followed by a direct assertion, so the next page is in the list when
        // it returns: 10 rows become 20.
        assertEquals(20, tab.datas.size());
        assertEquals("加载更多…", text(tab.footView, R.id.tv_footer_msg));
        ArticleLists.scrollToEnd(tab.binding.rvNews);
        // The third page holds only 3 of the 23 articles, and that short page switches the footer
        // to its end text.
        assertEquals(23, tab.datas.size());
        assertEquals("已经到底了", text(tab.footView, R.id.tv_footer_msg));
        ArticleLists.scrollToEnd(tab.binding.rvNews);
        // A scroll after the short page requests nothing more.
        assertEquals(23, tab.datas.size());

        ArticleLists.pullToRefresh(tab.binding.materialStylePtrFrame);
        // The refresh reloads the first page only, and the frame has stopped refreshing when it
        // returns.
        assertEquals(10, tab.datas.size());
        assertEquals("彩市新闻第14期", tab.datas.get(0).getTitle());
        assertFalse(tab.binding.materialStylePtrFrame.isRefreshing());
    }

    @Test
    public void aBmobErrorLeavesTheListEmpty() throws Exception {
        // The folder is empty, so no bmob.json exists at the path given, and the request ends in
        // the error this test is named for.
        Path empty = folder.getRoot().toPath();
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        FragmentTwoStyle13 tab = (FragmentTwoStyle13) StandIns.homeTab(FragmentTwoStyle13.class);
        // Idling the main looper runs the queued tasks, including the error handling, before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.datas.isEmpty());
        // The first topic card is never set when the request fails.
        assertEquals(null, tab.article1);
    }

    @Test
    public void aFailedPageAndATapDuringARefreshLeaveTheListWorking() throws Exception {
        // A copy in the temporary folder lets the test delete and restore the data without
        // touching the sample files.
        Path bmob = Files.copy(StandIns.SAMPLE_DATA.resolve("bmob.json"), folder.getRoot().toPath().resolve("bmob.json"));
        server = StandIns.start(StandIns.SAMPLE_DATA, bmob);
        pageThroughFailures(StandIns.homeTab(FragmentTwoStyle13.class), bmob);
    }

    /**
     * Style 15's tab shows its news in this tab's layout and pages it the same way, so its test runs
     * this too. tab is the home's shown tab; bmob is the stand-in's data file.
     */
    public static void pageThroughFailures(Fragment tab, Path bmob) throws Exception {
        final ListView list = tab.getView().findViewById(R.id.rv_news);
        PtrFrameLayout frame = tab.getView().findViewById(R.id.material_style_ptr_frame);
        // The file's bytes are kept so that each deletion can be undone exactly.
        byte[] tables = Files.readAllBytes(bmob);
        assertTrue(StandIns.runUntil(() -> rows(list) == 10));
        // A failed load-more, then a failed refresh: the next load-more asks for the page again.
        Files.delete(bmob);
        // With the file gone, this load-more fails.
        ArticleLists.scrollToEnd(list);
        Files.write(bmob, tables);
        // Once the file is back, this load-more asks for the second page again, so the list
        // reaches 20 rows rather than skipping a page.
        ArticleLists.scrollToEnd(list);
        assertEquals(20, rows(list));
        // The header takes position 0, so position 11 is the first row of the second page.
        assertEquals("彩市新闻第7期", ((_Article) list.getItemAtPosition(11)).getTitle());
        Files.delete(bmob);
        ArticleLists.pullToRefresh(frame);
        // A refresh that fails still ends, so the frame is not left refreshing.
        assertFalse(frame.isRefreshing());
        Files.write(bmob, tables);
        ArticleLists.scrollToEnd(list);
        // After the failed refresh, this load-more fetches the first page again and the list holds
        // 10 rows, not 30.
        assertEquals(10, rows(list));
        assertEquals("彩市新闻第14期", ((_Article) list.getItemAtPosition(1)).getTitle());

        // The refresh empties the list at once; its answer is still queued when a shown row is tapped.
        frame.autoRefresh(true, 0);
        // The tap lands while the list is emptied, and the test needs it to go through without
        // breaking the list.
        ArticleLists.tapRow(list, 1);
        // Once the queued answer is handled, the list shows the first page again.
        assertTrue(StandIns.runUntil(() -> rows(list) == 10));
    }

    private static int rows(ListView list) {
        // The wrapped adapter leaves out the header and footer that the HeaderViewListAdapter
        // adds.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static Intent started(FragmentTwoStyle13 tab) {
        // Takes the next intent the tab's activity recorded, so each call uses up one started
        // activity.
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    /**
     * Reads the text of a TextView found by id under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
