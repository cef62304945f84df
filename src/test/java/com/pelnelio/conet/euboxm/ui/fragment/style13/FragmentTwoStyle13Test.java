package com.pelnelio.conet.euboxm.ui.fragment.style13;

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

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

import standin.WebServiceStandIn;

/** The topic cards over the news list (type "1": 23 sample articles), shown as the home's tab. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTwoStyle13Test {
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
        assertTrue(StandIns.runUntil(() -> tab.datas.size() == 10 && tab.article2 != null));
        View head = shadowOf(tab.binding.rvNews).getHeaderViews().get(0);
        assertEquals("专题：开奖热点3", text(head, R.id.tv_news_topic));
        assertEquals("专题：开奖热点3的简要介绍", text(head, R.id.tv_news_topic_article));
        assertEquals("专题：开奖热点2", text(head, R.id.tv_news_topic2));
        assertEquals("彩市新闻第14期", tab.datas.get(0).getTitle());

        head.findViewById(R.id.rl_news_topic2).performClick();
        assertEquals("http://news.example.com/article/25.html", started(tab).getStringExtra("webUrl"));
        // The header is the list's first row.
        tab.binding.rvNews.performItemClick(null, 2, 0);
        assertEquals("彩市新闻第13期", started(tab).getStringExtra("article_title"));
        head.findViewById(R.id.rl_news_title).performClick();
        assertEquals(FItemFourActivity.class.getName(), started(tab).getComponent().getClassName());
    }

    @Test
    public void scrollingLoadsTheNextPagesUntilAShortOneEndsThemAndRefreshGoesBackToTheFirst() throws Exception {
        server = StandIns.startWithSampleData();
        final FragmentTwoStyle13 tab = (FragmentTwoStyle13) StandIns.homeTab(FragmentTwoStyle13.class);
        assertTrue(StandIns.runUntil(() -> tab.datas.size() == 10));
        ArticleLists.scrollToEnd(tab.binding.rvNews);
        assertEquals(20, tab.datas.size());
        assertEquals("加载更多…", text(tab.footView, R.id.tv_footer_msg));
        ArticleLists.scrollToEnd(tab.binding.rvNews);
        assertEquals(23, tab.datas.size());
        assertEquals("已经到底了", text(tab.footView, R.id.tv_footer_msg));
        ArticleLists.scrollToEnd(tab.binding.rvNews);
        assertEquals(23, tab.datas.size());

        ArticleLists.pullToRefresh(tab.binding.materialStylePtrFrame);
        assertEquals(10, tab.datas.size());
        assertEquals("彩市新闻第14期", tab.datas.get(0).getTitle());
        assertFalse(tab.binding.materialStylePtrFrame.isRefreshing());
    }

    @Test
    public void aBmobErrorLeavesTheListEmpty() throws Exception {
        Path empty = folder.getRoot().toPath();
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        FragmentTwoStyle13 tab = (FragmentTwoStyle13) StandIns.homeTab(FragmentTwoStyle13.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.datas.isEmpty());
        assertEquals(null, tab.article1);
    }

    private static Intent started(FragmentTwoStyle13 tab) {
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
