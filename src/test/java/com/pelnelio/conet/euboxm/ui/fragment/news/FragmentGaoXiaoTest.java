/*
 * Runs FragmentGaoXiao as a home tab against the server that StandIns.startWithSampleData starts,
 * and checks its first page of 20 rows, its banner image and its footer text. It then scrolls to
 * the end of the list until an empty page hides the footer, and pulls to refresh back to the first
 * page. The test assigns server, and stop shuts it down after the test.
 */
package com.pelnelio.conet.euboxm.ui.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
public class FragmentGaoXiaoTest {
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsItsChannelUnderTheBannerAndPagesUntilAnEmptyPage() throws Exception {
        server = StandIns.startWithSampleData();
        final FragmentGaoXiao news = StandIns.homeTab(FragmentGaoXiao.class);
        // runUntil's result is asserted, so the test fails if the first page never arrives.
        assertTrue(StandIns.runUntil(() -> !news.datas.isEmpty()));
        assertEquals(20, news.datas.size());
        // Row 0 shows the first article's title, and its content view holds the channel name.
        assertEquals("搞笑新闻1", NewsListGestures.rowText(news.binding.rvNews, 0, R.id.tv_news_title));
        assertEquals("搞笑频道", NewsListGestures.rowText(news.binding.rvNews, 0, R.id.tv_news_content));
        assertNotNull(news.binding.homeBanner.getItemImageView(0).getDrawable());
        assertEquals("正在加载…", news.tvFooterMsg.getText().toString());

        // The channel's 30 items: a second page of 10 is still full, the third is empty.
        ArticleLists.scrollToEnd(news.binding.rvNews);
        assertTrue(StandIns.runUntil(() -> news.datas.size() == 30));
        assertEquals("正在加载…", news.tvFooterMsg.getText().toString());
        ArticleLists.scrollToEnd(news.binding.rvNews);
        // The footer is hidden once the third page comes back empty.
        assertTrue(StandIns.runUntil(() -> news.footView.getVisibility() == View.GONE));
        // One more scroll after the empty page adds no rows, so requestPager stays at 2 and the
        // list keeps 30 items.
        ArticleLists.scrollToEnd(news.binding.rvNews);
        assertEquals(2, news.requestPager);
        assertEquals(30, news.datas.size());

        // The refresh swaps the 30 items for a fresh first page of 20, which again starts with
        // 搞笑新闻1.
        assertTrue(NewsListGestures.pullToRefreshUntil(news.binding.materialStylePtrFrame, () -> news.datas.size() == 20));
        assertEquals("搞笑新闻1", news.datas.get(0).getTitle());
    }
}
