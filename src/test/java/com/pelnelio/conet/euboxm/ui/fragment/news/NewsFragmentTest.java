/*
 * Opens the news screen the way a user reaches it: the mine tab (FragmentFourStyle2), then its
 * news item. That click starts FItemFourActivity, whose NewsFragment sits in fl_content. The list
 * then grows through pages of 20 until a short page ends the paging and changes the footer text. A
 * refresh sets the list and footer back to their first-page state.
 */
package com.pelnelio.conet.euboxm.ui.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.pelnelio.conet.euboxm.NewsListGestures;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.ArticleLists;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFourActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style3.FragmentFourStyle2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theNewsScreenShowsItsChannelAndPagesToTheShortPage() throws Exception {
        server = StandIns.startWithSampleData();
        Fragment mine = StandIns.homeTab(FragmentFourStyle2.class);
        // The click only records an intent on the shadow activity; nothing starts yet.
        mine.getView().findViewById(R.id.item_my_news).performClick();
        // The recorded intent is used to build and set up FItemFourActivity, so the activity gets
        // the extras the tab put in it.
        FItemFourActivity screen = Robolectric.buildActivity(FItemFourActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup().get();
        final NewsFragment news = (NewsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(StandIns.runUntil(() -> !news.datas.isEmpty()));
        assertEquals(20, news.datas.size());
        assertEquals("彩票新闻1", NewsListGestures.rowText(news.binding.rvNews, 0, R.id.tv_news_title));
        assertEquals("加载中…", news.tvFooterMsg.getText().toString());

        ArticleLists.scrollToEnd(news.binding.rvNews);
        assertTrue(StandIns.runUntil(() -> news.datas.size() == 40));
        ArticleLists.scrollToEnd(news.binding.rvNews);
        // 45 is two full pages of 20 plus a short page of 5, and that short page is what marks the
        // end.
        assertTrue(StandIns.runUntil(() -> news.datas.size() == 45));
        // After the short page, the footer says all items have loaded.
        assertEquals("已经全部加载完毕", news.tvFooterMsg.getText().toString());
        assertTrue(NewsListGestures.pullToRefreshUntil(news.binding.materialStylePtrFrame, () -> news.datas.size() == 20));
        // After the refresh, the footer shows its loading text again.
        assertEquals("加载中…", news.tvFooterMsg.getText().toString());
    }
}
