/*
 * Runs FragmentYuLe as a home tab against the sample data. It checks that the first page of 20
 * items fills the list and banner, that scrolling to the end adds a second page of 10, and that a
 * pull-to-refresh returns the list to 20 items.
 */
package com.pelnelio.conet.euboxm.ui.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelnelio.conet.euboxm.NewsListGestures;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.ArticleLists;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class FragmentYuLeTest {
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsItsChannelUnderTheBannerPagesAndRefreshes() throws Exception {
        server = StandIns.startWithSampleData();
        final FragmentYuLe news = StandIns.homeTab(FragmentYuLe.class);
        assertTrue(StandIns.runUntil(() -> !news.datas.isEmpty()));
        assertEquals(20, news.datas.size());
        // Index 1 is the second row, so these assertions check a title and summary other than the
        // first.
        assertEquals("娱乐新闻2", NewsListGestures.rowText(news.binding.rvNews, 1, R.id.tv_news_title));
        assertEquals("娱乐新闻2的摘要", NewsListGestures.rowText(news.binding.rvNews, 1, R.id.tv_news_content));
        assertNotNull(news.binding.homeBanner.getItemImageView(0).getDrawable());

        ArticleLists.scrollToEnd(news.binding.rvNews);
        assertTrue(StandIns.runUntil(() -> news.datas.size() == 30));
        // Index 20 is the first item of the second page, the 21st article overall.
        assertEquals("娱乐新闻21", news.datas.get(20).getTitle());
        // pullToRefreshUntil drives the refresh until the list is cut back to the first page of
        // 20.
        assertTrue(NewsListGestures.pullToRefreshUntil(news.binding.materialStylePtrFrame, () -> news.datas.size() == 20));
    }
}
