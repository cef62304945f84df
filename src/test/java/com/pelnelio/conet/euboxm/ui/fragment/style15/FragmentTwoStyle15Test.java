/*
 * Tests FragmentTwoStyle15 as the home's tab with the same sample data and steps as the style 13
 * tests. It uses its own view ids and footer texts. Its topic cards sit in the list's first
 * header. Its list pages by 10 up to the 23 articles. A missing bmob.json leaves it empty, and its
 * checks for failed pages and taps during a refresh come from
 * FragmentTwoStyle13Test.pageThroughFailures.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.ArticleLists;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFourActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style13.FragmentTwoStyle13Test;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import standin.WebServiceStandIn;

/** The topic cards over the news list (type "1": 23 sample articles), shown as the home's tab. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTwoStyle15Test {
    /**
     * Gives each test its own folder, used as an empty data folder or to hold the bmob.json copy
     * that the shared check deletes and rewrites.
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
        final FragmentTwoStyle15 tab = (FragmentTwoStyle15) StandIns.homeTab(FragmentTwoStyle15.class);
        // The wait covers both the first page and the second topic card.
        assertTrue(StandIns.runUntil(() -> tab.datas.size() == 10 && tab.article2 != null));
        View head = shadowOf(tab.binding.rvNews).getHeaderViews().get(0);
        // The first card shows the newest topic, then its description, then the topic before it.
        assertEquals("专题：开奖热点3", text(head, R.id.tv_fragment_anrty_topic1));
        assertEquals("专题：开奖热点3的简要介绍", text(head, R.id.tv_fragment_anrty_topic1_des));
        assertEquals("专题：开奖热点2", text(head, R.id.tv_fragment_anrty_topic2));
        assertEquals("彩市新闻第14期", tab.datas.get(0).getTitle());

        head.findViewById(R.id.rl_anrty_topic2).performClick();
        // The second card's tap starts an activity whose intent carries that topic's webUrl.
        assertEquals("http://news.example.com/article/25.html", started(tab).getStringExtra("webUrl"));
        // The header is the list's first row.
        tab.binding.rvNews.performItemClick(null, 2, 0);
        // Position 2, after the header, is datas index 1, the issue just older than 第14期.
        assertEquals("彩市新闻第13期", started(tab).getStringExtra("article_title"));
        head.findViewById(R.id.rl_anrty_news_title).performClick();
        // A tap on the news title row opens FItemFourActivity.
        assertEquals(FItemFourActivity.class.getName(), started(tab).getComponent().getClassName());
    }

    @Test
    public void scrollingLoadsTheNextPagesUntilAShortOneEndsThemAndRefreshGoesBackToTheFirst() throws Exception {
        server = StandIns.startWithSampleData();
        final FragmentTwoStyle15 tab = (FragmentTwoStyle15) StandIns.homeTab(FragmentTwoStyle15.class);
        assertTrue(StandIns.runUntil(() -> tab.datas.size() == 10));
        ArticleLists.scrollToEnd(tab.binding.rvNews);
        assertEquals(20, tab.datas.size());
        // The footer reads rvFooterMsg, which differs from style 13's id, and its text offers more
        // while full pages of 10 come back.
        assertEquals("上拉加载更多", text(tab.footView, R.id.rvFooterMsg));
        ArticleLists.scrollToEnd(tab.binding.rvNews);
        assertEquals(23, tab.datas.size());
        // The short third page of 3 brings the list to 23 and switches the footer to its end text.
        assertEquals("没有更多数据了", text(tab.footView, R.id.rvFooterMsg));
        ArticleLists.scrollToEnd(tab.binding.rvNews);
        assertEquals(23, tab.datas.size());

        // The refresh reloads only the first page of 10 and ends before the assertions.
        ArticleLists.pullToRefresh(tab.binding.materialStylePtrFrame);
        assertEquals(10, tab.datas.size());
        assertEquals("彩市新闻第14期", tab.datas.get(0).getTitle());
        assertFalse(tab.binding.materialStylePtrFrame.isRefreshing());
    }

    @Test
    public void aBmobErrorLeavesTheListEmpty() throws Exception {
        Path empty = folder.getRoot().toPath();
        // With no bmob.json in the empty folder, the request ends in an error reply.
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        FragmentTwoStyle15 tab = (FragmentTwoStyle15) StandIns.homeTab(FragmentTwoStyle15.class);
        // Idling the main looper runs the queued error handling before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.datas.isEmpty());
        assertEquals(null, tab.article1);
    }

    @Test
    public void aFailedPageAndATapDuringARefreshLeaveTheListWorking() throws Exception {
        // A writable copy of the sample bmob.json, since the shared check deletes and restores it.
        Path bmob = Files.copy(StandIns.SAMPLE_DATA.resolve("bmob.json"), folder.getRoot().toPath().resolve("bmob.json"));
        server = StandIns.start(StandIns.SAMPLE_DATA, bmob);
        // The shared check reads the list and frame by id from the tab's view, so this tab must
        // use those ids.
        FragmentTwoStyle13Test.pageThroughFailures(StandIns.homeTab(FragmentTwoStyle15.class), bmob);
    }

    /**
     * Takes the next intent the tab's activity recorded, one per call.
     */
    private static Intent started(FragmentTwoStyle15 tab) {
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
