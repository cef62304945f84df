/*
 * Runs FragmentSaiCheNews as a home tab against the sample data. It checks the first page of 20,
 * the banner image and the footer text, then a second page of 10 after scrolling to the end, then
 * a refresh that cuts the list back to 20.
 */
package com.pelnelio.conet.euboxm.ui.fragment.saiche;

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
public class FragmentSaiCheNewsTest {
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsItsChannelUnderTheBannerPagesAndRefreshes() throws Exception {
        server = StandIns.startWithSampleData();
        final FragmentSaiCheNews news = StandIns.homeTab(FragmentSaiCheNews.class);
        assertTrue(StandIns.runUntil(() -> !news.datas.isEmpty()));
        assertEquals(20, news.datas.size());
        assertEquals("汽车新闻1", NewsListGestures.rowText(news.binding.rvNews, 0, R.id.tv_news_title));
        assertNotNull(news.binding.homeBanner.getItemImageView(0).getDrawable());
        // While more pages may follow, the footer shows the loading text.
        assertEquals("加载中…", news.tvFooterMsg.getText().toString());

        ArticleLists.scrollToEnd(news.binding.rvNews);
        assertTrue(StandIns.runUntil(() -> news.datas.size() == 30));
        // Index 20 is the first item of the second page, so the pages are appended in order.
        assertEquals("汽车新闻21", news.datas.get(20).getTitle());
        // The refresh waits until only the 20 first-page items remain.
        assertTrue(NewsListGestures.pullToRefreshUntil(news.binding.materialStylePtrFrame, () -> news.datas.size() == 20));
    }
}
