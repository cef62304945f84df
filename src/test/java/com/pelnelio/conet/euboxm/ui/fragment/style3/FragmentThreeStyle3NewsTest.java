/*
 * Tests the style-3 news tab against the server's channel data. The first page drops its first
 * four items, later pages are appended whole, a page shorter than twenty ends paging, and
 * pull-to-refresh reloads the first page. A second test writes its own three-item channel to a
 * temporary folder to check a short first page. The server is stopped by the @After method.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.pelnelio.conet.euboxm.NewsListGestures;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.ArticleLists;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.WebServiceStandIn;

/** The style-3 news tab: its channel's items, the first page's first four dropped, paged by scrolling. */
@RunWith(RobolectricTestRunner.class)
public class FragmentThreeStyle3NewsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsItsChannelWithoutTheFirstFourAndPagesToTheShortPage() throws Exception {
        server = StandIns.startWithSampleData();
        final FragmentThreeStyle3News news = StandIns.homeTab(FragmentThreeStyle3News.class);
        // Items arrive after setup, so the checks wait until datas is not empty.
        assertTrue(StandIns.runUntil(() -> !news.datas.isEmpty()));
        // Page 0 asks for items 1-20 of the 45 and keeps 5-20.
        assertEquals(16, news.datas.size());
        assertEquals("彩票新闻5", title(news, 0));
        assertEquals("彩票新闻5的摘要", NewsListGestures.rowText(news.binding.rvNews, 0, R.id.tv_news_content));
        assertEquals("彩票频道", NewsListGestures.rowText(news.binding.rvNews, 2, R.id.tv_news_content)); // 彩票新闻7 has no digest: its source
        // The banner's first image must have been set by the time the list has items.
        assertNotNull(news.binding.homeBanner.getItemImageView(0).getDrawable());
        final ImageView icon = news.binding.rvNews.getChildAt(0).findViewById(R.id.iv_news_icon);
        assertTrue(StandIns.runUntil(() -> icon.getDrawable() != null)); // the item's imgsrc
        // The footer shows the loading-more text while more pages may follow.
        assertEquals("正在加载更多…", news.tvFooterMsg.getText().toString());

        ArticleLists.scrollToEnd(news.binding.rvNews);
        // Page 1 adds items 21 to 40 whole: 16 + 20 = 36.
        assertTrue(StandIns.runUntil(() -> news.datas.size() == 36));
        assertEquals("彩票新闻21", title(news, 16)); // later pages are kept whole
        ArticleLists.scrollToEnd(news.binding.rvNews);
        // Page 2 holds only items 41 to 45: 36 + 5 = 41, and the footer switches to the no-more
        // text.
        assertTrue(StandIns.runUntil(() -> news.datas.size() == 41));
        assertEquals("没有更多了", news.tvFooterMsg.getText().toString());
        ArticleLists.scrollToEnd(news.binding.rvNews);
        assertEquals(2, news.requestPager); // the short page ended the paging
        assertEquals(41, news.datas.size());

        // Refresh goes back to page 0, so the list is again 16 items starting at the fifth, and
        // the footer is reset to the loading-more text.
        assertTrue(NewsListGestures.pullToRefreshUntil(news.binding.materialStylePtrFrame,
                () -> news.datas.size() == 16 && "彩票新闻5".equals(title(news, 0))));
        assertEquals("正在加载更多…", news.tvFooterMsg.getText().toString());
    }

    @Test
    public void aFirstPageOfThreeIsKeptWholeAndIsTheLast() throws Exception {
        // The temp folder serves as the data folder; one channel file with three titles is written
        // there before the server starts.
        Path data = folder.getRoot().toPath();
        Files.write(data.resolve("netease.json"), "{\"T1356600029035\":[{\"title\":\"a\"},{\"title\":\"b\"},{\"title\":\"c\"}]}"
                .getBytes(StandardCharsets.UTF_8));
        server = StandIns.start(data, data.resolve("bmob.json"));
        final FragmentThreeStyle3News news = StandIns.homeTab(FragmentThreeStyle3News.class);
        assertTrue(StandIns.runUntil(() -> !news.datas.isEmpty()));
        // With fewer than twenty items none are dropped, and the footer already reads no-more.
        assertEquals(3, news.datas.size());
        assertEquals("a", news.datas.get(0).getTitle());
        assertEquals("没有更多了", news.tvFooterMsg.getText().toString());
        assertTrue(news.loadItemVisibled);
    }

    /**
     * Reads the title text of one laid-out row of rvNews.
     */
    private static String title(FragmentThreeStyle3News news, int row) {
        return NewsListGestures.rowText(news.binding.rvNews, row, R.id.tv_news_title);
    }
}
